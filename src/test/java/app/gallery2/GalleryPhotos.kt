package app.gallery2

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Images.Media
import androidx.exifinterface.media.ExifInterface
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import photoselection.PhotoSelectionArgs
import photoselection.PhotoSelectionViewModel
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Photos for the gallery tests: JPEG files (with a GPS position when given) listed in the test MediaStore. */
object GalleryPhotos {

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    fun installMediaStore() {
        Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
    }

    fun insert(name: String, bucket: String, dateAdded: Long, location: Pair<Double, Double>? = null, width: Int = 40, height: Int = 30): Uri {
        val file = jpeg(name, location, width, height)
        return context.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DISPLAY_NAME, name)
            put(Media.SIZE, file.length())
            put(Media.WIDTH, width)
            put(Media.HEIGHT, height)
            put(Media.DATE_ADDED, dateAdded)
            put(Media.DATE_MODIFIED, dateAdded)
            put(Media.DATA, file.path)
            put(Media.ORIENTATION, 0)
            put(Media.BUCKET_ID, bucket)
            put(Media.BUCKET_DISPLAY_NAME, "Album $bucket")
        })!!
    }

    /** A [width] x [height] JPEG in the cache folder, tagged with [location] (latitude, longitude) when given. */
    fun jpeg(name: String, location: Pair<Double, Double>? = null, width: Int = 40, height: Int = 30): File {
        val file = File(context.cacheDir, name)
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file)
        if (location != null) {
            ExifInterface(file).apply { setLatLong(location.first, location.second) }.saveAttributes()
        }
        return file
    }

    /** Adds a [width] x [height] gallery photo to the cart as a print of [productId], as the gallery's product selector does. */
    fun addPrint(productId: String, width: Int, height: Int) {
        installMediaStore()
        insert("print-$width.jpg", "cam", 100, width = width, height = height)
        val gallery = GlobalContext.get().get<GalleryRepository>()
        refresh(gallery)
        gallery.state.photos.forEach { gallery.repository.togglePhoto(it.id, it.height, it.width, "userLibrary") }
        val selector = GlobalContext.get().get<PhotoSelectionViewModel> { parametersOf(PhotoSelectionArgs(productId = productId)) }
        idleUntil { selector.state.value?.photosCount == 1 }
        runBlocking { selector.addToCart() }
    }

    /** Runs the main looper until [done] holds (30 s at most). */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        // Compose draws its frames on the choreographer's clock: each round moves it on by one frame.
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Queries the gallery again and waits for the result. */
    fun refresh(repository: GalleryRepository) {
        val before = repository.imageChangedLiveData.value
        repository.refresh()
        idleUntil { repository.imageChangedLiveData.value != before }
    }
}
