/*
 * Holds two stateless helpers for a print product item. buildItemInfo combines a crop and the
 * product's specs into an ItemInfo, ordering sizes and margins by orientation. resolveQuality
 * takes such an ItemInfo and picks the quality warning that applies, if any. It looks the product
 * up in the feature flag service's current products, so the product list must already be loaded.
 * Warnings are checked in priority order: resolution of the uncropped fit, then the user's zoom,
 * then the fill-fit crop zone checks.
 */
package app.boost2

import app.coroutines2.FeatureFlags
import app.crop.CropInfo
import app.cropper.QualityWarning
import printing.computeCropSize
import printing.getPrintHeight
import printing.getPrintWidth
import com.quarera.core.model.product.ProductDomainModel
import crop.ItemInfo
import crop.PelteRexDebugInfo
import listutils.toArrayList
import cropping.CropMode

object ProductItemHelper {

    fun buildItemInfo(
        imageUri: String,
        width: Int,
        height: Int,
        cropInfo: CropInfo,
        cropMode: CropMode,
        productRatio: Float,
        minDpi: Int,
        product: ProductDomainModel,
        pelteRexDebugInfo: PelteRexDebugInfo
    ): ItemInfo {
        val supportedOrientations = product.specs.supportedOrientations
        val margins = product.specs.borders
        val productSizeWithRatio = product.specs.size
        val outerMargins = margins?.outer
        val innerMargins = margins?.inner

        // The item counts as portrait when cropInfo.width * width < cropInfo.height * height; a
        // 0.5 by 0.8 crop on a 1000 by 1000 image gives 500 < 800, so portrait.
        return if (cropInfo.width * width < cropInfo.height * height)
            // This branch passes the size as min then max and each margin set min-first; the
            // landscape branch below swaps both orders. Absent outer or inner margins become 0.
            ItemInfo(
                imageUri,
                width,
                height,
                true,
                cropMode,
                cropInfo.x1,
                cropInfo.y1,
                cropInfo.x2,
                cropInfo.y2,
                productSizeWithRatio.min,
                productSizeWithRatio.max,
                productRatio,
                minDpi,
                outerMargins?.minStart ?: 0f,
                outerMargins?.minEnd ?: 0f,
                outerMargins?.maxStart ?: 0f,
                outerMargins?.maxEnd ?: 0f,
                innerMargins?.minStart ?: 0f,
                innerMargins?.minEnd ?: 0f,
                innerMargins?.maxStart ?: 0f,
                innerMargins?.maxEnd ?: 0f,
                supportedOrientations.toArrayList(),
                pelteRexDebugInfo
            )
        else ItemInfo(
            imageUri,
            width,
            height,
            false,
            cropMode,
            cropInfo.x1,
            cropInfo.y1,
            cropInfo.x2,
            cropInfo.y2,
            productSizeWithRatio.max,
            productSizeWithRatio.min,
            productRatio,
            minDpi,
            outerMargins?.maxStart ?: 0f,
            outerMargins?.maxEnd ?: 0f,
            outerMargins?.minStart ?: 0f,
            outerMargins?.minEnd ?: 0f,
            innerMargins?.maxStart ?: 0f,
            innerMargins?.maxEnd ?: 0f,
            innerMargins?.minStart ?: 0f,
            innerMargins?.minEnd ?: 0f,
            supportedOrientations.toArrayList(),
            pelteRexDebugInfo
        )
    }

    fun resolveQuality(
        itemInfo: ItemInfo,
        productId: String,
        mode: CropMode,
        isFillFitInAppEnabled: Boolean,
        isFillFitAllowed: Boolean,
        skipCropZoneOfInterest: Boolean,
        singleItemBoostEnable: Boolean,
        productService: FeatureFlags,
        areGroupsDefined: Boolean,
        fillFitProductGroupIds: List<String>
    ): QualityWarning? {
        val minDpi = itemInfo.minDpi
        val portrait = itemInfo.isPortrait
        val imageWidth = itemInfo.imageWidth
        val groupsDomainModel = productService.products
        val productsDomainModel = groupsDomainModel.value

        // Throws when the products value is not loaded or no product carries this id.
        val foundProduct = productsDomainModel?.products?.firstOrNull { it.id == productId }
            ?: throw IllegalArgumentException("Required value was null.")

        val prefixZoomedHeight = getPrintHeight(foundProduct, portrait)
        val prefixZoomedWidth = getPrintWidth(foundProduct, portrait)

        // This is the crop the mode alone would produce for the product's print size, used as the
        // baseline before the user's own crop.
        val cropInfoWithoutCropZone = computeCropSize(
            prefixZoomedHeight,
            prefixZoomedWidth,
            itemInfo.imageHeight,
            imageWidth,
            mode
        )

        // Effective resolution is crop width times image width divided by computeWidth, truncated;
        // 0.5 * 3000 / 5 gives 300. Truncation means 299.9 fails a minDpi of 300.
        val isDpiToLow = (itemInfo.cropWidth() * imageWidth / itemInfo.computeWidth()).toInt() < minDpi
        val isDpiToLowWithCrop =
            (cropInfoWithoutCropZone.width * imageWidth / itemInfo.computeWidth()).toInt() < minDpi

        // Order matters: a failing baseline crop wins over a failing user zoom, and the fill-fit
        // checks run only when both pass.
        return when {
            // With single item boost enabled, the baseline failure is reported as boostable rather
            // than as plain low resolution.
            isDpiToLowWithCrop && singleItemBoostEnable -> QualityWarning.BoostResolution
            isDpiToLowWithCrop -> QualityWarning.LowResolution
            isDpiToLow -> QualityWarning.ZoomQuality
            isFillFitInAppEnabled && isFillFitAllowed && areGroupsDefined -> {
                // Products are read again here, keeping only the groups whose ids are listed for
                // fill-fit.
                val groups = productService.products.value?.groups?.filter {
                    fillFitProductGroupIds.contains(it.id)
                }
                // Finds the first listed group that contains this product id.
                val foundGroup = groups?.firstOrNull {
                    it.products.map { product -> product.id }.contains(productId)
                }
                when {
                    // If the zone check is not skipped and a group is found, the product is out of
                    // its crop zone of interest. Otherwise the after-fit warning is returned,
                    // including when the group lists are null.
                    !skipCropZoneOfInterest && foundGroup != null -> QualityWarning.OutOfCropZoneOfInterest
                    else -> QualityWarning.OutOfCropZoneOfInterestAfterUserFit
                }
            }
            else -> null
        }
    }
}
