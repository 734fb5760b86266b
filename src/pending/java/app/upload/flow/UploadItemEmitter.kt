/*
 * Acts as a flow collector that takes one of two roles, chosen by its constructor. In one role it
 * drops the first values of a flow and passes every later value through unchanged. In the other it
 * turns each incoming pair of a selected-items outcome and group ids into a sorted list of
 * ItemState objects, built with help from the view model. Both roles share the mode, target and
 * count fields, and target is cast back to whatever type its constructor stored. The conversion
 * role also writes to the view model's group ids, loading state and crop settings, and it emits
 * one list for each incoming value.
 */
package app.upload.flow

import app.analytics3.AnalyticsEventLogger
import app.cropper.ItemState
import app.cropper.GardeViaViewModel
import app.cropper.PelteRexLoadingState
import app.feature.Feature
import app.flow7.Outcome
import app.sidesheet.SideSheetEdgeHelper
import filters.FilterType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import selection.SelectedItemDomainModel
import java.util.UUID

class UploadItemEmitter : FlowCollector<Any?> {

    /**
     * Set only by the constructors: 0 selects the skipping path, and any other value selects the
     * conversion path.
     */
    val mode: Int
    /**
     * Holds either the IntRef counter or the GardeViaViewModel, and emit casts it according to
     * mode.
     */
    val target: Any?
    val count: Int
    val downstream: FlowCollector<Any?>

    /**
     * The counter is a mutable IntRef, so its progress carries over between emit calls and is
     * visible to whoever passed it in.
     */
    constructor(currentItemsCounter: Ref.IntRef, limitedItemsCount: Int, downstream: FlowCollector<Any?>) {
        mode = 0
        target = currentItemsCounter
        count = limitedItemsCount
        this.downstream = downstream
    }

    constructor(downstream: FlowCollector<Any?>, gardeViaViewModel: GardeViaViewModel, sessionCount: Int) {
        mode = 1
        this.downstream = downstream
        target = gardeViaViewModel
        count = sessionCount
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Both helpers are extensions on downstream, so their own emit calls reach downstream
            // and never re-enter this collector.
            0 -> downstream.emitWithLimitOnly(count, target as Ref.IntRef, value)
            else -> downstream.convertAndEmitItems(target as GardeViaViewModel, count, value)
        }
    }

    /**
     * Skips incoming values until the counter reaches the limit, then forwards every value unchanged
     *
     * @param limitedItemsCount number of values to skip
     * @param currentItemsCounter number of values skipped so far
     */
    private suspend fun FlowCollector<Any?>.emitWithLimitOnly(
        limitedItemsCount: Int,
        currentItemsCounter: Ref.IntRef,
        value: Any?,
    ) {
        // With a limit of 2 and a counter starting at 0, the first two values are dropped as the
        // counter moves to 1 and then 2. The third and all later values are forwarded. A counter
        // already at or past the limit forwards everything.
        if (currentItemsCounter.element >= limitedItemsCount) {
            emit(value)
        } else {
            // The counter stops growing once it reaches the limit, so it never climbs past
            // limitedItemsCount.
            currentItemsCounter.element += 1
        }
    }

    /**
     * Converts the selected domain items into item states, sorts them and emits the result
     */
    private suspend fun FlowCollector<Any?>.convertAndEmitItems(
        gardeViaViewModel: GardeViaViewModel,
        sessionCount: Int,
        emittedValue: Any?,
    ) {
        // These are read once before mapping, while the loop body reads selectedProductId again
        // for each item.
        val progressTracker = gardeViaViewModel.uploadProgressTracker
        val currentProductId = gardeViaViewModel.selectedProductId

        // The value must be a Pair, or this cast throws. The generic element types are not checked
        // at this point.
        val (fitDomain, fillGroupIds) = emittedValue as kotlin.Pair<Outcome<List<SelectedItemDomainModel>>, List<String>>

        // Stored on the view model before mapping, so resolveQuality below receives the new group
        // ids through fillFitProductGroupIds.
        gardeViaViewModel.fillFitProductGroupIds = fillGroupIds

        // When unwrap gives null, the mapping is skipped and an empty list is emitted.
        val domainItems = fitDomain.unwrap()

        val finalItems = domainItems?.mapIndexed { index, selectedItemDomainModel ->
            val productId = gardeViaViewModel.selectedProductId ?: throw IllegalStateException("selectedProductId is null")
            val result = gardeViaViewModel.computeItemCrop(
                productId = productId,
                contentURI = selectedItemDomainModel.imageUriString,
                imageWidth = selectedItemDomainModel.imageWidth,
                imageHeight = selectedItemDomainModel.imageHeight,
                preselectedItem = false,
                itemFilters = null,
            )
            val model = gardeViaViewModel.filterRepository.findNormalFilter()

            // Update progress tracker if smart crop is enabled
            if (gardeViaViewModel.isPelteRexEnabled && gardeViaViewModel.isLoadingScreenEnabled) {
                // The third item has index 2, so it reports 3 of total.
                val currentIndex = index + 1 // 1-based progress
                // Unwraps the outcome again, so total equals the size of domainItems.
                val total = (fitDomain.unwrap() ?: emptyList()).size
                // Logged once per emitted value, on the first item, and only while both flags are
                // on.
                if (index == 0) {
                    (gardeViaViewModel.analytics as AnalyticsEventLogger).eventTracker.logEvent(
                        eventName = "ui_uploader_progressViewShown",
                        eventProperties = mapOf(
                            "loadingMode" to if (progressTracker.isUploading) "dynamic" else "full",
                            "sessionCount" to sessionCount,
                            "imageCount" to total,
                        ),
                    )
                }
                // Replaces the loading state with this item's progress, so after the last item it
                // shows total of total. The 8 is passed by position.
                gardeViaViewModel.pelteRexState.update {
                    PelteRexLoadingState(
                        preparedItems = currentIndex,
                        totalItems = total,
                        8,
                        isDynamic = progressTracker.isUploading,
                    )
                }
            }

            // Mixes a timestamp with a random UUID. The contains check below stops this id from
            // being added to cropSettings twice.
            val itemID = "${System.currentTimeMillis()}_${UUID.randomUUID()}"
            val faceCropStats = result.faceCropStats
            val originalItemInfo = result.itemInfo

            // Missing face statistics count as having no faces outside the crop.
            val outsideCropZone = faceCropStats?.hasOutsideCrop() ?: false
            if (outsideCropZone) {
                val cropsToReorient = gardeViaViewModel.cropSettings
                if (!cropsToReorient.itemIds.contains(itemID)) {
                    cropsToReorient.itemIds.add(itemID)
                }
            }
            // outsideCropZone feeds both showCropHint and falsePositiveHasFace.
            val quality = ProductItemHelper.resolveQuality(
                itemInfo = originalItemInfo,
                productId = gardeViaViewModel.selectedProductId,
                cropMode = originalItemInfo.cropMode,
                showCropHint = outsideCropZone,
                falsePositiveHasFace = outsideCropZone,
                hasScrolled = false,
                isFaceDetected = gardeViaViewModel.isCropHintVisible(
                    originalItemInfo.cropWidth(),
                    originalItemInfo,
                    currentProductId,
                    false,
                ),
                productRepository = gardeViaViewModel.productRepository,
                isOutOfCropZoneEnabled = gardeViaViewModel.isOutOfCropZoneEnabled,
                fillFitProductGroupIds = gardeViaViewModel.fillFitProductGroupIds,
            )
            val canUpgrade = gardeViaViewModel.canUpgradeProduct(currentProductId, fillGroupIds)
            val itemState = ItemState(
                id = itemID,
                selectedProductId = gardeViaViewModel.selectedProductId,
                findProduct = gardeViaViewModel.findProduct(currentProductId).product.name,
                isCurrentItem = index == 0,
                quality = quality,
                canBeUpgraded = canUpgrade,
                isProductPurchased = SideSheetEdgeHelper.isProductPurchased(
                    gardeViaViewModel.productRepository,
                    currentProductId,
                    originalItemInfo.isSquare,
                ),
                itemInfo = originalItemInfo,
                outboundHapticHintCount = 0,
                cropOffsetX = 0F,
                cropOffsetY = 0F,
                totalZoom = 0F,
                selectedFilter = FilterType(
                    filterId = model.id,
                    displayName = model.name,
                    colorMatrix = model.toColorMatrix(),
                ),
                isCropHintVisible = gardeViaViewModel.isCropHintVisible(originalItemInfo.cropWidth(), originalItemInfo, currentProductId, false),
                sourceId = selectedItemDomainModel.origin,
                sourceInfo = UUID.randomUUID().toString(),
                isHorizontalRotateDisabled = false,
                debugOriginalFaceCount = withContext(Dispatchers.IO) {
                    // Face counting runs on the IO dispatcher, and the loop suspends on each item,
                    // so items are prepared one after another.
                    gardeViaViewModel.countOriginalFaces(selectedItemDomainModel.imageUriString)
                },
                faceCount = faceCropStats?.totalCount,
                outsideCropZoneFaceCount = faceCropStats?.outsideCropCount,
                isEdited = false,
                debugModeEnabled = gardeViaViewModel.pelteRexFlags.isLocalFeatureEnabled(Feature.DEBUG_FACES),
            )
            itemState
        } ?: emptyList()

        // sort the items, and only the first is current, rest are not current
        val finalItemsSorted = finalItems.sortedBy {
            // sortedBy is stable and ascending, so items with equal quality keep the order they
            // came in.
            it.quality.toInt()
        }

        // isCurrentItem is set again after sorting because the earlier index == 0 referred to the
        // unsorted order. Only the first sorted item is current, and an empty list has none.
        emit(finalItemsSorted.mapIndexed { index, itemState ->
            itemState.copy(isCurrentItem = index == 0)
        })
    }
}
