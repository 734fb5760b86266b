package cropframes

import android.graphics.RectF
import app.crop2.CropBordersFrames
import app.crop2.CropFrames
import app.crop2.CropImageViewInfo
import crop.CropFrame
import crop.ItemInfo

/**
 * The crop frames of [this] item laid out in a crop view (the crop view's `onImageLaidOut`, which the
 * decompiled callers name `calculateGridCropFrames`). The page (product, outer borders and bleed on each
 * side, in product units) is fitted, centred, into the view less its margins; then:
 * - productCropFrame: the page less the bleed (what is printed, outer borders included);
 * - realCropFrame: the page less the inner borders (the area the photo covers, bleed included);
 * - visibleCropFrame and gridCropFrame: the photo area that stays after trimming (real ∩ product);
 * - cropOuterBordersFrames: the four corners between the product frame and the photo area.
 */
fun ItemInfo.calculateGridCropFrames(info: CropImageViewInfo): CropFrames {
    val bleed = bleedSize.value
    val pageWidth = productWidth.value + outerBorderLeft.value + outerBorderRight.value + 2 * bleed
    val pageHeight = productHeight.value + outerBorderTop.value + outerBorderBottom.value + 2 * bleed
    val area = RectF(
        info.leftMargin.toFloat(), info.topMargin.toFloat(),
        (info.viewWidth - info.rightMargin).toFloat(), (info.viewHeight - info.bottomMargin).toFloat(),
    )
    require(pageWidth > 0f && pageHeight > 0f && area.width() > 0f && area.height() > 0f) {
        "Nothing to lay out: page ${pageWidth}x$pageHeight in ${area.width()}x${area.height()}"
    }
    val scale = minOf(area.width() / pageWidth, area.height() / pageHeight)
    val left = area.centerX() - pageWidth * scale / 2f
    val top = area.centerY() - pageHeight * scale / 2f
    fun rect(l: Float, t: Float, r: Float, b: Float) =
        RectF(left + l * scale, top + t * scale, left + (pageWidth - r) * scale, top + (pageHeight - b) * scale)

    val product = rect(bleed, bleed, bleed, bleed)
    val real = rect(innerBorderLeft.value, innerBorderTop.value, innerBorderRight.value, innerBorderBottom.value)
    val visible = RectF(real).apply { if (!intersect(product)) setEmpty() }
    return CropFrames(
        productCropFrame = CropFrame(product),
        realCropFrame = CropFrame(real),
        visibleCropFrame = CropFrame(visible),
        gridCropFrame = CropFrame(RectF(visible)),
        cropOuterBordersFrames = CropBordersFrames(
            CropFrame(RectF(product.left, product.top, maxOf(product.left, visible.left), maxOf(product.top, visible.top))),
            CropFrame(RectF(minOf(product.right, visible.right), product.top, product.right, maxOf(product.top, visible.top))),
            CropFrame(RectF(product.left, minOf(product.bottom, visible.bottom), maxOf(product.left, visible.left), product.bottom)),
            CropFrame(RectF(minOf(product.right, visible.right), minOf(product.bottom, visible.bottom), product.right, product.bottom)),
        ),
    )
}
