package app.image

import android.content.Context
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

/**
 * The EXIF orientation (1 to 8) of the photo at [imageUri], as UploadManager hands it to the compression (which
 * rotates and mirrors the scaled copy by it) and keeps it in the photo's upload record; 1 (as taken) when unreadable.
 */
fun imageCompressorStoragePath(context: Context, imageUri: String): Int = runCatching {
    context.contentResolver.openInputStream(Uri.parse(imageUri))?.use {
        ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    }
}.getOrNull()?.takeIf { it in 1..8 } ?: ExifInterface.ORIENTATION_NORMAL
