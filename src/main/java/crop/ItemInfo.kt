package crop

import crop.mode.CropMode
import util.roundTo

/**
 * Product space:
 * - width  = productWidth + outerBorderLeft + outerBorderRight
 * - height = productHeight + outerBorderTop + outerBorderBottom
 *
 * Page-friendly space:
 * - width  = width  + 2 × bleedSize
 * - height = height + 2 × bleedSize
 *
 * Finally, the product’s inner area is inset using:
 * - innerBorderLeft, innerBorderRight,
 * - innerBorderTop,  innerBorderBottom
 */
data class ItemInfo(
    /**
     * URI of the source image.
     */
    val imageUri: ImageUri,

    /**
     * Width of the source image.
     * Used for the aspect ratio check.
     */
    val imageWidth: ImageWidth,

    /**
     * Height of the source image.
     * Used for the aspect ratio check.
     */
    val imageHeight: ImageHeight,

    /**
     * True if the image is portrait-oriented.
     */
    val isPortrait: IsPortrait,

    /**
     * Defines how the image can be modified during placement.
     */
    val cropMode: CropMode,

    /**
     * Left boundary of the crop region.
     */
    val x1: X1,

    /**
     * Top boundary of the crop region.
     */
    val y1: Y1,

    /**
     * Right boundary of the crop region.
     */
    val x2: X2,

    /**
     * Bottom boundary of the crop region.
     */
    val y2: Y2,

    /**
     * Width of the product, excluding bleed and outer borders.
     */
    val productWidth: ProductWidth,

    /**
     * Height of the product, excluding bleed and outer borders.
     */
    val productHeight: ProductHeight,

    /**
     * Size of the bleed margin, added on each side.
     */
    val bleedSize: BleedSize,

    /**
     * Minimum DPI recommended for producing the product.
     */
    val minDpi: MinDpi,

    /**
     * Left outer border of the product.
     */
    val outerBorderLeft: OuterBorderLeft,

    /**
     * Right outer border of the product.
     */
    val outerBorderRight: OuterBorderRight,

    /**
     * Top outer border of the product.
     */
    val outerBorderTop: OuterBorderTop,

    /**
     * Bottom outer border of the product.
     */
    val outerBorderBottom: OuterBorderBottom,

    /**
     * Left inset of the inner area of the product.
     */
    val innerBorderLeft: InnerBorderLeft,

    /**
     * Right inset of the inner area of the product.
     */
    val innerBorderRight: InnerBorderRight,

    /**
     * Top inset of the inner area of the product.
     */
    val innerBorderTop: InnerBorderTop,

    /**
     * Bottom inset of the inner area of the product.
     */
    val innerBorderBottom: InnerBorderBottom,

    /**
     * Supported orientations, or null.
     */
    val supportedOrientations: SupportedOrientations? = null,

    /**
     * True if the image's aspect ratio, taken to one decimal, lies within 0.9..1.1.
     */
    val isSquare: Boolean = (imageWidth.value.toFloat() / imageHeight.value).roundTo(1) in 0.9..1.1,

    /**
     * Debug data for smart crop feature, if any.
     */
    val debugData: DebugItemInfoData? = null,
) {
    /** Width of the crop region. */
    val cropWidth get() = this.x2.value - this.x1.value

    /** Product width with outer borders and bleed, minus the inner borders. */
    val computeWidth get() = (productWidth.value + outerBorderLeft.value + outerBorderRight.value + (2 * bleedSize.value)) - innerBorderLeft.value - innerBorderRight.value

    /** Product height with outer borders and bleed, minus the inner borders. */
    val computeHeight get() = (productHeight.value + outerBorderTop.value + outerBorderBottom.value + (2 * bleedSize.value)) - innerBorderTop.value - innerBorderBottom.value
}
