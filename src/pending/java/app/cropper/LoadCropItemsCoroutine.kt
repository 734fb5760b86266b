/*
 * Builds the crop screen's UI state from the cart session. It suspends until the cart and the
 * remote config options both pass their readiness checks. It falls back to the empty state when
 * nothing arrives or the cart is empty. Otherwise it turns each non-deleted cart item into an
 * ItemState, combining its crop rectangle, saved filter, face-overlap counts, resolution check and
 * quality warning. The config options are stored on the view model before the mapping because the
 * quality warning reads them, and analytics receives the final items just before the success state
 * is published.
 */
package app.cropper

import androidx.lifecycle.asFlow
import app.boost.ImageInspectorImpl
import app.crop.FloatRect
import app.sidesheet.ProductRules
import app.filters.FilterRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.support.FilterMapper
import app.analytics3.GardeViaAnalytics
import app.settings3.OwnedItemsTracker
import app.ui.screens.CropCalculator
import filters.AppliedFilter
import app.boost2.ItemStateMapper
import app.boost2.ProductItemHelper
import app.feature.FeatureFlag
import app.feature.FeatureFlagsImpl
import app.feature.RemoteConfigRepository
import java.util.UUID

/** Load crop items from the cart session and populate UI state. */
suspend fun GardeViaViewModel.loadCropItems() {
    // combine pairs the latest cart with the latest options whenever either source emits;
    // firstOrNull then suspends until a pair passes isCropDataReady, giving null only if the
    // combined flow finishes without one.
    val loaded = combine(
        cartSession.items.asFlow().filter { isCartReady(it) },
        (remoteConfig as RemoteConfigRepository).options.asFlow(),
    ) { cart, options -> cart to options }
        .filter { isCropDataReady(it) }
        .firstOrNull()
    if (loaded == null) {
        pelteRexState.update { GardeViaEmptyState }
        return
    }
    val (cartResource, configOptions) = loaded
    val cartItems = cartResource.data()
    // A null item list is not treated as empty here: it passes through, becomes an empty list
    // below and still yields the success state.
    if (cartItems != null && cartItems.isEmpty()) {
        pelteRexState.update { GardeViaEmptyState }
        return
    }
    options = configOptions

    // Deleted items are dropped before mapping, so they get no ItemState and are never added to
    // the syncing collection.
    val items = cartResource.data()
        ?.filter { !it.isDeleted() }
        ?.map { cartItem ->
            val filterRepositoryImpl = filterRepository as FilterRepositoryImpl
            val productId = cartItem.productId
            val product = findProduct(productId)
            // Converts origin plus size to edges, e.g. x=10, y=20, width=100, height=50 gives left
            // 10, top 20, right 110, bottom 70.
            val cropRect = cartItem.cropRect()
            // left, top, right, bottom
            val bounds = FloatRect(
                cropRect.x,
                cropRect.y,
                cropRect.width + cropRect.x,
                cropRect.height + cropRect.y,
            )
            val width = cartItem.width()
            val height = cartItem.height()
            val imageUrl = cartItem.displayImageUrl()
            // A missing crop mode throws out of the whole load, so no state update happens for any
            // item.
            val cropMode = cartItem.cropMode()
                ?: throw IllegalStateException("CropMode not found for item=${cartItem.productId}")
            val productItemInfo = ProductItemHelper.buildItemInfo(
                imageUrl,
                width,
                height,
                bounds,
                cropMode,
                cartItem.zoom.toFloat(),
                cartItem.rotation,
                product,
                null,
            )
            // ifEmpty maps an empty saved name to null so the elvis falls back to the default
            // filter's name; the same resolved name is stored in the AppliedFilter below.
            val savedFilterName = cartItem.filterName().ifEmpty { null }
                ?: filterRepositoryImpl.defaultFilter().name
            val initialFilter = filterRepositoryImpl.findFilter(savedFilterName)
            val overlapResult = upscaler.countBorderOverlap(productItemInfo, product)
            val hasFaceOutsideBorder = overlapResult?.hasOutsideCrop == true
            // Items needing sync have their id recorded in the tracker's syncing collection, at
            // most once per id because of the contains check.
            if (cartItem.needsSync) {
                val syncing = (ownedItems as OwnedItemsTracker).syncing
                if (!syncing.contains(cartItem.id)) {
                    syncing.add(cartItem.id)
                }
            }
            val isLocalImage = (imageInspector as ImageInspectorImpl).isLocal(cartItem.displayImageUrl())
            val itemId = cartItem.id
            val isCurrent = currentItemId == itemId
            val itemCropMode = productItemInfo.cropMode
            val itemHeight = productItemInfo.height
            val itemWidth = productItemInfo.width
            val qualityWarning = ProductItemHelper.qualityWarning(
                productItemInfo,
                productId,
                itemCropMode,
                cartItem.needsSync,
                hasFaceOutsideBorder,
                cartItem.extras,
                isLowResolution(
                    CropCalculator.compute(product, itemWidth, itemHeight, itemCropMode).resolution,
                    productItemInfo,
                    productId,
                    isLocalImage,
                ),
                productConfig,
                cropConfig,
                options,
            )
            val matchesOption = hasMatchingOption(productId, configOptions)
            val productName = findProduct(productId).category.name
            val isUpscaleEligible = ProductRules.isEligible(productConfig, productId, productItemInfo.printSize)
            val quantity = cartItem.quantity
            // A fresh random key is made on every load, so the same cart item gets a different key
            // each time this runs.
            val key = UUID.randomUUID().toString()
            val scale = cartItem.scale()
            val offsetX = cartItem.offsetX()
            val offsetY = cartItem.offsetY()
            val appliedFilter = AppliedFilter(
                savedFilterName,
                initialFilter.label,
                FilterMapper.toParams(initialFilter),
            )
            // Same inputs as the isLowResolution call passed to the warning above, since
            // itemCropMode is productItemInfo.cropMode; this result is the one stored on the item
            // state.
            val lowResolution = isLowResolution(
                CropCalculator.compute(product, itemWidth, itemHeight, productItemInfo.cropMode).resolution,
                productItemInfo,
                productId,
                isLocalImage,
            )
            val label = cartItem.label
            val isLocked = cartItem.isLocked
            // map handles items one at a time, so each orientation read on the IO dispatcher
            // suspends the loop until it finishes before the next item starts.
            val orientationUrl = cartItem.displayImageUrl()
            // Reading the image happens off the main thread
            val imageOrientation = withContext(Dispatchers.IO) { readImageOrientation(orientationUrl) }
            ItemState(
                itemId = itemId,
                productId = productId,
                productName = productName,
                isCurrent = isCurrent,
                qualityWarning = qualityWarning,
                isUpscaleEligible = isUpscaleEligible,
                hasMatchingOption = matchesOption,
                itemInfo = productItemInfo,
                quantity = quantity,
                scale = scale,
                offsetX = offsetX,
                offsetY = offsetY,
                appliedFilter = appliedFilter,
                label = label,
                key = key,
                isLocked = isLocked,
                imageOrientation = imageOrientation,
                faceCount = overlapResult?.insideCount,
                outsideFaceCount = overlapResult?.outsideCount,
                isLocalImage = isLocalImage,
                isLowResolution = lowResolution,
                showDebugFaces = (featureFlags as FeatureFlagsImpl).isEnabled(FeatureFlag.DEBUG_FACES),
            )
        }

    // Null item data, let through by the emptiness check above, ends up here as an empty list.
    val itemStates = items ?: emptyList()
    val filterItems = (filterRepository as FilterRepositoryImpl).filters.map { mapFilterToItem(it) }
    val successState = GardeViaSuccessState(
        items = itemStates,
        filterItems = filterItems,
        showHints = (remoteConfig as RemoteConfigRepository).hintsEnabled.value == true,
        isEditingEnabled = isEditingEnabled(),
    )
    (analytics as GardeViaAnalytics).setItems(ItemStateMapper.toAnalyticsItems(itemStates))
    // Assigned directly rather than through update, replacing whatever state was there.
    pelteRexState.value = successState
}
