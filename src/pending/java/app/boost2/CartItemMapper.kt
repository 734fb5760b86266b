/*
 * Turns cart item states into analytics item records, one per item and in the same order. It
 * copies the ids and flags, and splits the single quality warning into separate low-resolution and
 * zoom-quality booleans.
 */
package app.boost2

import app.cropper.ItemState
import app.cropper.QualityWarning
import com.quarera.services.analytics.tracker.CartItemInfo
import com.quarera.services.analytics.tracker.GardeViaItem

fun List<ItemState>.toGardeViaItems(): ArrayList<GardeViaItem> {
    val capacity = size
    // Sized to the input up front, since exactly one record is added per item.
    val result = ArrayList<GardeViaItem>(capacity)
    for (item in this) {
        val id = item.id
        val facesInCropCount = item.facesInCropCount
        val productId = item.productId
        val warning = item.qualityWarning
        val isLowResolution = warning == QualityWarning.LowResolution
        val isEdited = item.isEdited
        val isZoomQuality = warning == QualityWarning.ZoomQuality
        val equals = isZoomQuality
        val boosted = item.isBoosted()
        val facesCount = item.facesCount
        val facesInfo: CartItemInfo.FacesInfo?
        facesInfo = if (facesCount != null && facesInCropCount != null) {
            CartItemInfo.FacesInfo(facesCount, facesInCropCount)
        } else {
            null
        }
        val autoEnhanced = item.isAutoEnhanced
        result.add(GardeViaItem(id, productId, isLowResolution, isEdited, equals, boosted, facesInfo, autoEnhanced))
    }
    return result
}
