package imagecompression

import android.content.Context
import androidx.work.WorkManager
import coil.imageLoader
import coil.request.ImageRequest
import java.io.File

/** The image compression of the order's photos: its background [worker]. */
class ImageCompressor(val worker: Worker) {
    /** Loads images ahead (Coil), cancels the compression work (WorkManager) and deletes its folders. */
    class Worker(private val context: Context) {
        val fileManager = FileManager(context)

        fun preload(url: String) {
            context.imageLoader.enqueue(ImageRequest.Builder(context).data(url).build())
        }

        fun cancelWork(tag: String) {
            WorkManager.getInstance(context).cancelAllWorkByTag(tag)
        }
    }

    class FileManager(private val context: Context) {
        fun deleteDirectory(name: String) = File(context.filesDir, name).deleteRecursively()
    }
}
