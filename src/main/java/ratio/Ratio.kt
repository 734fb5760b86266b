package ratio

import com.quarera.core.model.product.ProductDomainModel
import cropmode.FitMode

/** A width to height ratio (a print's size, or a crop's). */
data class Ratio(val width: Float, val height: Float)

/**
 * The print's size (the product's min and max side) as the photo takes it: with FILL the print is
 * turned like the photo (the long side along the photo's long side); with FIT it keeps its own
 * portrait orientation, min × max.
 */
fun computeProductRatio(product: ProductDomainModel, imageWidth: Int, imageHeight: Int, fitMode: FitMode): Ratio {
    val size = product.specs.size
    return if (fitMode == FitMode.FILL && imageWidth > imageHeight) Ratio(size.max, size.min) else Ratio(size.min, size.max)
}
