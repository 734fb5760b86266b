/*
 * Runs GalleryRepository from the Koin graph against TestMediaStore registered under the media
 * authority. The first test fills the store directly, nudges the repository with an empty image
 * list, and idles the main looper until photos appear. It then checks the date ordering, the
 * rejected zero-width row, the album grouping and the bucket count. The second test gives
 * downloadAndSaveImage a fixed 64-byte stream and follows the saved file through getImageItem
 * until it is evicted.
 */
package app.gallery2

import android.content.ContentValues
import android.content.Context
import android.os.Looper
import android.provider.MediaStore.Images.Media
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import java.io.ByteArrayInputStream
import java.io.InputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The photos tab's data: images inserted into MediaStore are listed newest first and grouped into albums. */
@RunWith(RobolectricTestRunner::class)
class GalleryRepositoryTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Writes rows straight through the content resolver, so the provider must already be set up.
     * Height and size are fixed and only width varies, which lets a zero width produce an unusable
     * row.
     */
    private fun insert(name: String, bucket: String, dateAdded: Long, width: Int = 400) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DISPLAY_NAME, name)
            put(Media.SIZE, 1000)
            put(Media.WIDTH, width)
            put(Media.HEIGHT, 300)
            put(Media.DATE_ADDED, dateAdded)
            put(Media.DATE_MODIFIED, dateAdded)
            put(Media.ORIENTATION, 0)
            put(Media.BUCKET_ID, bucket)
            put(Media.BUCKET_DISPLAY_NAME, "Album $bucket")
        })
    }

    @Test
    fun mediaStoreImagesAreListedAndGroupedIntoAlbums() {
        // Must come before the inserts; until a provider is registered for the authority, the
        // resolver has no target for them.
        Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore_AUTHORITY)
        insert("a.jpg", "cam", 100)
        insert("b.jpg", "shots", 300)
        insert("c.jpg", "cam", 200)
        // This row is the newest of all, yet it is expected to be left out of photos and counted
        // once in numberOfErrors because its width is zero.
        insert("broken.jpg", "cam", 400, width = 0)

        val repository = GlobalContext.get().get<GalleryRepository>()
        // Posting to imagesLiveData is how this test sets the repository loading. The loop then
        // polls for up to 30 s, idling the looper each round, because the results arrive
        // asynchronously.
        repository.imagesLiveData.postValue(emptyList())
        val deadline = System.currentTimeMillis() + 30_000
        while (repository.state.photos.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val state = repository.state
        // Dates 300, 200 and 100 give the order b, c, a.
        assertEquals(listOf("b.jpg", "c.jpg", "a.jpg"), state.photos.map { it.displayName })
        assertEquals(1, state.numberOfErrors)
        // Expected result: shots with one photo comes first, then cam with two; the zero-width row
        // is not counted.
        assertEquals(listOf("shots" to 1, "cam" to 2), state.albums.map { it.bucketId to it.nbOfImages })
        assertEquals("Album cam", state.albums[1].name)
        // Worked example: given three entries, only one of which is a real shots URI, the expected
        // answer is 2.
        assertEquals(2, repository.countImagesInBucket(arrayListOf("x", state.photos[0].imageUriString, "y"), "shots"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSavedDownloadIsFoundInTheImageCacheUntilEvicted() = runBlocking {
        val repository = GlobalContext.get().get<GalleryRepository>()
        val downloader = object : StoreSelectionKt {
            // Every download yields the same 64 bytes, valued 0 to 63, so the saved size is known
            // in advance.
            override suspend fun openStream(url: String): InputStream = ByteArrayInputStream(ByteArray(64) { it.toByte() })
        }
        val uri = repository.downloadAndSaveImage("https://images.test/a.jpg", "ImageCompressor", "Reorder", downloader)!!

        val item = repository.getImageItem(uri.toString())!!
        assertEquals(uri.path, item.uri.path)
        // The size is compared as a double: 64 bytes are written and 64.0 is expected back.
        assertEquals(64.0, item.size, 0.0)

        repository.evictCachedImage(uri)
        // After eviction, the lookup answers null instead of throwing.
        assertNull(repository.getImageItem(uri.toString()))
    }

    private companion object {
        const val MediaStore_AUTHORITY = "media"
    }
}
