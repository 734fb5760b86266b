package app.misc

import android.net.Uri
import android.os.ParcelFileDescriptor
import app.files.FileStore
import app.imagecache.ImageCacheEntity
import app.imagecache.ReturningUserBanner
import app.log.logAndReport
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URI
import java.util.UUID

/**
 * GalleryRepository's image cache: files under [fileStore], one row each in [imageCacheRepository]. The first
 * commit's app/misc/DispatchHolder.kt holds these members among many unrelated ones and stays pending; this class
 * has only the members GalleryRepository calls, under the name it imports.
 */
class DispatchHolder {

    lateinit var imageCacheRepository: ReturningUserBanner

    lateinit var fileStore: FileStore

    /**
     * Copies [inputStream] (closed afterwards) to a new file of [folder] named [fileNamePrefix], the time and a UUID,
     * records it with the size [fileDescriptorTransform] reads, and returns its file URI; null when the copy fails.
     */
    suspend fun saveStreamToCache(
        inputStream: InputStream,
        folder: String,
        fileNamePrefix: String,
        fileDescriptorTransform: (ParcelFileDescriptor) -> Pair<Int, Int>,
    ): Uri? {
        val file = File(fileStore.dir(folder), fileNamePrefix + System.currentTimeMillis() + UUID.randomUUID())
        try {
            inputStream.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
        } catch (e: Exception) {
            logAndReport("Error while saving file: $e", true)
            file.delete()
            return null
        }
        val (width, height) = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use(fileDescriptorTransform)
        val uri = Uri.fromFile(file)
        // For a saved stream the source and the cached URIs are the same string.
        imageCacheRepository.saveImage(ImageCacheEntity(width, height, uri.toString(), uri.toString(), file.name, folder))
        return uri
    }

    /** Deletes the file of the file URI [path]; a missing file or a malformed URI is logged. */
    fun deleteCacheFile(path: String) {
        try {
            if (!File(URI.create(path)).delete()) logAndReport("deleteCacheFile doesn't exists: $path", true)
        } catch (th: Throwable) {
            logAndReport("deleteCacheFile hasn't been deleted: $path", true)
        }
    }

    /** The cached file whose own URI is [key], in one of [folders]. */
    suspend fun loadCachedFileByParts(key: String, folders: List<String>): File? =
        imageCacheRepository.findByCacheUri(key, folders)?.let { fileStore.cachedFile(it.cacheFileDirName, it.cacheFileName) }

    /** The file cached from the image [key], in one of [folders]. */
    suspend fun loadCachedFileList(key: String, folders: List<String>): File? =
        imageCacheRepository.findByImageUri(key, folders)?.let { fileStore.cachedFile(it.cacheFileDirName, it.cacheFileName) }
}
