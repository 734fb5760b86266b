/*
 * Imports photos returned by the system picker on MainActivity. After a media store is installed
 * and image access is granted, the activity launches the picker, and the test sends back a result
 * intent whose ClipData holds two file URIs. The gallery repository's selection is polled until
 * both photos arrive. They are then checked to be marked as picked, sized 40 by 30, copied under
 * galleryPhotoPicker and equal in byte length to the picked files.
 */
package photopicker

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.gallery2.GalleryPhotos
import app.gallery2.GalleryRepository
import com.quarera.pelredor.ui.main.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The photos the system picker returns to the gallery tab are copied into the image cache and selected. */
@RunWith(RobolectricTestRunner::class)
class PhotoPickerTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun pickedPhotosAreImportedAndSelected() {
        GalleryPhotos.installMediaStore()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The activity is set up only after the grant, so it starts with image access already
        // held.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        GalleryPhotos.idleUntil { true }

        activity.launchMediaPicker(isMultiple = true)
        // The picker launch is only captured, not run, and its intent is passed back below with
        // the result.
        val request = shadowOf(activity).nextStartedActivityForResult
        val picked = listOf("one.jpg", "two.jpg").map { Uri.fromFile(GalleryPhotos.jpeg(it)) }
        val result = Intent().apply {
            // Multiple picks travel as ClipData items: the first goes to newRawUri and the second
            // is added after it.
            clipData = ClipData.newRawUri(null, picked[0]).apply { addItem(ClipData.Item(picked[1])) }
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)

        val gallery = GlobalContext.get().get<GalleryRepository>()
        // The import finishes asynchronously, so the test waits until the selection holds both
        // photos.
        GalleryPhotos.idleUntil { gallery.repository.selected.value.size == 2 }
        val selected = gallery.repository.selected.value
        assertEquals(listOf(true, true), selected.map { it.fromPhotoPicker })
        assertEquals(listOf(40 to 30, 40 to 30), selected.map { it.imageWidth to it.imageHeight })
        // The copies are in the image cache's galleryPhotoPicker folder, not at the picked addresses.
        selected.forEach { assertTrue(Uri.parse(it.imageUriString).path!!.contains("galleryPhotoPicker")) }
        // Equal byte counts show that each copy holds the whole picked file.
        assertEquals(picked.map { File(it.path!!).readBytes().size }, selected.map { File(Uri.parse(it.imageUriString).path!!).readBytes().size })
    }
}
