package app.files

import android.content.Context
import android.graphics.BitmapFactory
import java.io.FileDescriptor

/**
 * The size, width then height, of the image an open file holds (the bounds only are decoded); GalleryRepository
 * measures a saved download with it. [context] is the caller's, kept for the call's shape.
 */
@Suppress("UNUSED_PARAMETER")
fun FileDescriptor.toUriMapper(context: Context): Pair<Int, Int> {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFileDescriptor(this, null, options)
    return options.outWidth to options.outHeight
}
