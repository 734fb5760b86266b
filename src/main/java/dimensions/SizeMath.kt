package dimensions

import coil.size.Dimension
import coil.size.Scale
import coil.size.Size

/**
 * computeDstSize(srcWidth, srcHeight, size, scale, maxSize): the decoded size, packed (width in the high 32 bits,
 * height in the low): the target's pixel sides (the source's where a side is undefined), kept within [maxSize] at the
 * same ratio (`app.ui5.DispatchingAction` kind 7).
 */
object SizeMath {
    fun computeDstSize(srcWidth: Int, srcHeight: Int, size: Size, scale: Scale, maxSize: Size): Long {
        var width = (size.width as? Dimension.Pixels)?.px ?: srcWidth
        var height = (size.height as? Dimension.Pixels)?.px ?: srcHeight
        val maxWidth = (maxSize.width as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
        val maxHeight = (maxSize.height as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
        if (width > maxWidth || height > maxHeight) {
            val factor = minOf(maxWidth.toDouble() / width, maxHeight.toDouble() / height)
            width = maxOf(1, (width * factor).toInt())
            height = maxOf(1, (height * factor).toInt())
        }
        return (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
    }
}
