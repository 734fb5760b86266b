package app.productsizing

import app.crop.CropRect
import com.quarera.core.model.product.ProductDomainModel
import sq.CropMode

/**
 * A print's sizes in pixels for the upload: its long side ([ProductDomainModel.specs] size max) and short side (min)
 * at the product's minimum DPI.
 */
fun minimumWidth(product: ProductDomainModel): Int = (product.specs.size.min * product.specs.dpi.minDpi).toInt()

/**
 * The part of a crop's width that the print's long side covers: 1 for a crop wider than tall, short/long side for a
 * taller one (its width lies along the print's short side).
 */
fun printScale(product: ProductDomainModel, isPortrait: Boolean): Float {
    val (min, max) = product.specs.size.let { it.min to it.max }
    return if (isPortrait && max > 0f && min > 0f) min / max else 1f
}

/**
 * The crop of a photo with no crop of its own: all of it when fitted; when filled, the centred part with the print's
 * proportions, turned as the photo is.
 */
fun defaultCrop(product: ProductDomainModel, width: Int, height: Int, cropMode: CropMode): CropRect {
    val (min, max) = product.specs.size.let { it.min to it.max }
    if (cropMode == CropMode.FIT || width <= 0 || height <= 0 || min <= 0f) return CropRect(1f, 1f)
    val target = if (width >= height) max / min else min / max
    val ratio = width.toFloat() / height
    return if (ratio > target) CropRect(target / ratio, 1f) else CropRect(1f, ratio / target)
}
