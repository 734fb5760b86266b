/*
 * Takes a new list of picked image Uris and copies each one into the cache on the IO dispatcher,
 * inside the lifecycleOwner scope. Each cached image then has its width and height read and is
 * added to the repository on the main dispatcher. Finally it reports how many of the picks were
 * cached, or logs a failure.
 */
package photopicker

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import app.cart3.CartManager
import app.gallery2.GalleryRepository
import app.gallery2.StoreSelectionKt
import app.image.getImageSize
import app.log.UiHelpers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectedImagesObserver(
    private val context: FragmentActivity,
    private val imagesManager: GalleryRepository,
    private val lifecycleScope: CartManager,
    private val cacheKey: String,
    private val fileName: String,
    private val mimeType: String,
    private val lifecycleOwner: LifecycleCoroutineScope,
    private val onResult: (totalCount: Int, successCount: Int) -> Unit
) : Observer<List<Uri>> {

    private val ioDispatcher: CoroutineDispatcher
    private val uiDispatcher: CoroutineDispatcher

    init {
        ioDispatcher = Dispatchers.IO
        uiDispatcher = Dispatchers.Main.immediate
    }

    override fun onChanged(value: List<Uri>) {
        val list = value
        // An empty pick launches nothing and calls neither onResult nor the error report.
        if (list.isEmpty()) return
        lifecycleOwner.launch(ioDispatcher) {
            val mediaItems = mutableListOf<Uri>()
            list.forEach { mediaItem ->
                // Copy each picked image into the cache, which records it with its size; images that cannot be
                // opened are skipped
                val cachedFile = imagesManager.downloadAndSaveImage(mediaItem.toString(), cacheKey, fileName, object : StoreSelectionKt {
                    // The url argument is ignored, so the stream always comes from the picked Uri
                    // through the content resolver.
                    override suspend fun openStream(url: String) = context.getContentResolver()?.openInputStream(mediaItem)
                })
                if (cachedFile != null) {
                    mediaItems.add(cachedFile)
                }
            }
            // Only images that were cached reach this loop, so failed picks are never registered.
            mediaItems.forEach { mediaItem ->
                context.getImageSize(mediaItem).let { sizeInfo ->
                    val (width, depth) = sizeInfo

                    // Each addImage call runs on the main dispatcher, one image at a time, before
                    // the next size is read.
                    withContext(uiDispatcher) {
                        imagesManager.repository.addImage(mediaItem, cacheKey, fileName, mimeType, width, depth)
                    }
                }
            }

            // If nothing was cached, the failure is reported instead of calling onResult; for
            // example, 3 picks with 2 cached gives onResult(3, 2).
            if (mediaItems.isEmpty() && list.isNotEmpty()) {
                UiHelpers.logAndReport("PhotoPicker: failed to save images in cache", true)
            } else {
                onResult(list.size, mediaItems.size)
            }
        }
    }
}
