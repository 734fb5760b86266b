package app.media3

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The device's photos and the compressed copies as UploadManager reads and writes them (UploadManager names it
 * MediaRepository, the name of this package's upload records repository): [findMedia] tells whether a photo is still
 * there and when it last changed, [storage] keeps the copies to upload.
 */
class MediaLibrary(private val context: Context) {
    /** A photo on the device and its last change, in milliseconds. */
    data class MediaFile(val uri: String, val lastModified: Long)

    val storage = CompressedImageStorage(context.cacheDir)

    /** The photo at [uri] (a file or a content address), or null when it can't be read. */
    fun findMedia(uri: String): MediaFile? = runCatching {
        val parsed = Uri.parse(uri)
        if (parsed.scheme == "file" || parsed.scheme == null) {
            File(requireNotNull(parsed.path)).takeIf { it.isFile }?.let { MediaFile(uri, it.lastModified()) }
        } else {
            context.contentResolver.openFileDescriptor(parsed, "r")?.use { }
                ?: return@runCatching null
            val modified = context.contentResolver.query(parsed, arrayOf(MediaStore.MediaColumns.DATE_MODIFIED), null, null, null)
                ?.use { if (it.moveToFirst()) it.getLong(0) * 1000 else 0L } ?: 0L
            MediaFile(uri, modified)
        }
    }.getOrNull()
}

/** The compressed copies of the photos, one per photo and size, under the app's cache. */
class CompressedImageStorage(private val root: File) {
    fun saveCompressedImage(folder: String, prefix: String, stream: ByteArrayOutputStream, imageUri: String, width: Int, height: Int): File {
        val dir = File(root, folder).apply { mkdirs() }
        return File(dir, "${prefix}_${Integer.toHexString(imageUri.hashCode())}_${width}x$height.jpg").apply {
            outputStream().use { stream.writeTo(it) }
        }
    }
}
