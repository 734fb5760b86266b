package cropmath

import android.graphics.RectF
import app.crop2.CropImageViewInfo
import app.crop2.InitialTransition
import crop.ItemInfo
import sq.CropMode

/**
 * Where the photo starts in the crop view (the crop view's `onInitialTransitionAsked`): the scale and the
 * translation, in view pixels, of the drawable ([info]'s drawable size). FILL puts the item's crop (x1..x2,
 * y1..y2, fractions of the photo) over [realCropRect], covering it; FIT shows the whole photo, centred in it.
 */
fun calculateInitialPosition(itemInfo: ItemInfo, info: CropImageViewInfo, realCropRect: RectF): InitialTransition {
    val width = info.drawableWidth.toFloat()
    val height = info.drawableHeight.toFloat()
    require(width > 0f && height > 0f) { "No drawable to place: ${info.drawableWidth}x${info.drawableHeight}" }
    if (itemInfo.cropMode == CropMode.FIT) {
        val scale = minOf(realCropRect.width() / width, realCropRect.height() / height)
        return InitialTransition(
            realCropRect.centerX() - width * scale / 2f,
            realCropRect.centerY() - height * scale / 2f,
            scale,
        )
    }
    val cropWidth = (itemInfo.x2.value - itemInfo.x1.value).coerceAtLeast(1e-6f) * width
    val cropHeight = (itemInfo.y2.value - itemInfo.y1.value).coerceAtLeast(1e-6f) * height
    val scale = maxOf(realCropRect.width() / cropWidth, realCropRect.height() / cropHeight)
    // The crop's centre goes to the frame's centre, so a crop of another ratio overflows evenly on both sides.
    val centerX = (itemInfo.x1.value + itemInfo.x2.value) / 2f * width * scale
    val centerY = (itemInfo.y1.value + itemInfo.y2.value) / 2f * height * scale
    return InitialTransition(realCropRect.centerX() - centerX, realCropRect.centerY() - centerY, scale)
}

