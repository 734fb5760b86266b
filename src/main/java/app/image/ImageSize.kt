package app.image

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

/**
 * The image's size as shown, width then height: only the bounds are decoded, and the sides swap when the EXIF
 * orientation turns the image by 90 or 270 degrees (as app.ui.common's getImageSize). An unreadable image gives -1 to -1.
 */
fun Context.getImageSize(uri: Uri): Pair<Int, Int> {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true; outWidth = -1; outHeight = -1 }
    runCatching { contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) } }
    val orientation = runCatching {
        contentResolver.openInputStream(uri)?.use {
            ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        }
    }.getOrNull() ?: ExifInterface.ORIENTATION_UNDEFINED
    return when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270,
        ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_TRANSVERSE -> options.outHeight to options.outWidth
        else -> options.outWidth to options.outHeight
    }
}
