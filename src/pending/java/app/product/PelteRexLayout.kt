/*
 * Counts how many detected faces in a photo lie partly outside the printable area of a product
 * cropped in FILL mode, and returns the face total and that count. The enable flag is read once
 * from the cart features when the object is built. countBorderOverlap returns null when the flag
 * is off, the crop mode is not FILL, or the segmenter has no cached result. Otherwise it derives
 * the crop rectangle in image pixels, shrinks it by the product's outer borders, and tests each
 * face box against the result.
 */
package app.product

import com.quarera.core.model.product.ProductDomainModel
import face.FaceCropStats
import crop.ItemInfo
import app.presets.PelteRexSegmenter
import sq.CropMode
import app.ui.screens.getPrintHeight
import app.ui.screens.getPrintWidth
import app.feature.CartFeatures
import app.feature.CartViewModel
import app.feature.FeatureType

class PelteRexLayout(
    val segmenter: PelteRexSegmenter,
    features: CartFeatures
) {

    /**
     * features must be a CartViewModel, or construction throws ClassCastException; both the flag
     * and the SMART_CROP "ON" variant are required.
     */
    val pelteRexEnabled: Boolean =
        (features as CartViewModel).isFeatureEnabled("pelteRex") &&
            (features as CartViewModel).checkVariant(FeatureType.SMART_CROP, "ON")

    suspend fun countBorderOverlap(itemInfo: ItemInfo, product: ProductDomainModel): FaceCropStats? {
        if (!pelteRexEnabled || itemInfo.cropMode != CropMode.FILL) return null
        val isPortrait = itemInfo.isPortrait
        // Throws IllegalArgumentException when the item has no image URI.
        val uri = requireNotNull(itemInfo.imageUri)
        val imgW = itemInfo.imageWidth
        val imgH = itemInfo.imageHeight
        val pH = product.getPrintHeight(isPortrait)
        val pW = product.getPrintWidth(isPortrait)
        // Returns null when the segmenter has no cached result for this image and print size.
        val sc = segmenter.getCachedPelteRex(uri, imgW, imgH, pH, pW) ?: return null

        val y2 = itemInfo.y2
        val y1 = itemInfo.y1
        val bleed = itemInfo.bleedSize
        val x1 = itemInfo.x1
        val imageWidth = itemInfo.imageWidth.toFloat()
        val imageHeight = itemInfo.imageHeight.toFloat()

        // Crop rectangle in image pixels, with the bleed removed on every side
        val computedWidth = itemInfo.computeWidth()
        // Converts the bleed into crop coordinates, guarding against a zero divisor: bleed 0.1,
        // computed width 2 and crop width 0.5 give bleedX 0.025.
        val bleedX = if (computedWidth > 0f) bleed / computedWidth * itemInfo.cropWidth() else 0f
        val cropLeft = (bleedX + x1) * imageWidth
        val computedHeight = itemInfo.computeHeight()
        val bleedY = if (computedHeight > 0f) bleed / computedHeight * (y2 - y1) else 0f
        val cropTop = (bleedY + y1) * imageHeight
        // The bleed is taken off both sides, so it is subtracted twice.
        val cropWidth = (itemInfo.cropWidth() - bleedX * 2) * imageWidth
        val cropHeight = (y2 - y1 - bleedY * 2) * imageHeight

        val faces = sc.pelteRexData.faces
        // With no faces, the result is (0, 0) and the border math is skipped.
        if (faces.isEmpty()) return FaceCropStats(0, 0)

        val borders = product.specs.borders
        val oSR: Float; val oERe: Float; val oNR: Float; val oWR: Float
        // In landscape, the border fields feeding each side are swapped.
        if (isPortrait) {
            oSR = borders?.outer?.minStart ?: 0f
            oERe = borders?.outer?.minEnd ?: 0f
            oNR = borders?.outer?.maxStart ?: 0f
            oWR = borders?.outer?.maxEnd ?: 0f
        } else {
            oSR = borders?.outer?.maxEnd ?: 0f
            oERe = borders?.outer?.maxStart ?: 0f
            oNR = borders?.outer?.minEnd ?: 0f
            oWR = borders?.outer?.minStart ?: 0f
        }

        // Printable area in image pixels, inside the outer borders
        val w = product.getPrintHeight(isPortrait)
        val h = product.getPrintWidth(isPortrait)
        // Each border becomes a fraction of the crop: border 5 on print size 100 with cropWidth
        // 1000 and cropLeft 200 puts vX1 at 250.
        val vX1 = oSR / w * cropWidth + cropLeft
        val vY1 = oWR / h * cropHeight + cropTop
        val vX2 = cropLeft + cropWidth - oERe / w * cropWidth
        val vY2 = cropTop + cropHeight - oNR / h * cropHeight

        // Face edges are adjusted only when there is a positive bleed.
        val bSpace = bleed > 0f
        val totalOutside = faces.count { f ->
            val fx1 = f.x1; val fy1 = f.y1; val fx2 = f.x2; val fy2 = f.y2
            var dx1 = fx1 * imageWidth
            var dy1 = fy1 * imageHeight
            var dx2 = fx2 * imageWidth
            var dy2 = fy2 * imageHeight
            // A face edge within the bleed of the image edge is moved inward by the bleed's share
            // of the image size.
            if (bSpace && fx1 <= bleed) dx1 += imageWidth * bleed
            if (bSpace && fx2 >= 1f - bleed) dx2 -= imageWidth * bleed
            if (bSpace && fy1 <= bleed) dy1 += imageHeight * bleed
            if (bSpace && fy2 >= 1f - bleed) dy2 -= imageHeight * bleed
            // A face counts as outside if any of its edges crosses the printable rectangle.
            dx1 < vX1 || dx2 > vX2 || dy1 < vY1 || dy2 > vY2
        }
        // The first value is every detected face, the second the faces found outside.
        return FaceCropStats(faces.size, totalOutside)
    }
}
