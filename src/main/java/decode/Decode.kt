package decode

import android.content.Context
import android.graphics.Paint
import coil.size.Precision
import coil.size.Scale
import coil.size.Size
import okio.ForwardingSource
import okio.Source
import okio.Buffer

/**
 * The image decoder's names that `app.ui5.DispatchingAction` kind 7 names (an image library's BitmapFactory decoder,
 * decompiled into the app), written from that caller; sizes, scale and precision are Coil's (`coil.size`).
 * - BitmapDecoder(source, options): the decode request; `options` the request's [DecodeOptions].
 * - DecodeSource.openSource(): the encoded bytes as an okio [Source].
 * - CatchingSource(source): keeps the read's IOException in `exception` (checked after each pass) instead of throwing
 *   it into BitmapFactory.
 * - DecodeUtils.PAINT: the filtering paint the EXIF transform draws with.
 * - DecodedImage(image, isSampled), ExifInfo(rotationDegrees, isFlipped) with ExifInfo.NONE: the results.
 */
class BitmapDecoder(val source: DecodeSource, val options: DecodeOptions)

/** The request's options: the context, target size, scale and precision, and the extras ([extras.ExtrasAccess]). */
class DecodeOptions(
    val context: Context,
    val size: Size,
    val scale: Scale,
    val precision: Precision,
    val extras: Map<Any, Any?> = emptyMap(),
)

fun interface DecodeSource {
    fun openSource(): Source
}

class CatchingSource(delegate: Source) : ForwardingSource(delegate) {
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long = try {
        super.read(sink, byteCount)
    } catch (e: Exception) {
        exception = e
        throw e
    }
}

object DecodeUtils {
    @JvmField
    val PAINT = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
}

data class DecodedImage(val image: Any, val isSampled: Boolean)

data class ExifInfo(val rotationDegrees: Int, val isFlipped: Boolean) {
    companion object {
        @JvmField
        val NONE = ExifInfo(0, false)
    }
}

/** The EXIF reader's input: the stream as given (BitmapFactory and ExifInterface each read their own peek). */
class ExifInputStream(input: java.io.InputStream) : java.io.FilterInputStream(input)
