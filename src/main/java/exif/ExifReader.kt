package exif

import android.media.ExifInterface
import decode.ExifInputStream

/**
 * ExifReader(stream).readOrientation(default) = the platform's `ExifInterface(stream).getAttributeInt(TAG_ORIENTATION,
 * default)`, read once (`app.ui5.DispatchingAction` kind 7 asks twice).
 */
class ExifReader(input: ExifInputStream) {
    private val exif by lazy { ExifInterface(input) }

    fun readOrientation(default: Int): Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, default)
}
