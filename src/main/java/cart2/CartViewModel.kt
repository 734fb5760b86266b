/*
 * Holds the cart screen's state and turns each user event into cart changes and analytics calls.
 * The state flow merges five sources: the cart items, the selected tab, a cart-limit value, an
 * add-in-progress flag, and CartSummaryLoader, which receives this view model itself. The
 * cart-limit value is recomputed whenever the price limit, item limit, items or flag change.
 * onEvent first passes every event to logCartEvent, then branches. Quantity, duplicate and
 * custom-item changes launch on the cart repository's own scope and dispatcher, while most tap
 * events only send a named analytics event. findItem reads only the latest emitted state, so no
 * item is found while that state is not Content.
 */
package cart2

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.analytics3.AttributionEvents
import app.cart3.CartManager
import app.coroutines2.CatalogRepository
import app.feature.CartFeatures
import app.filters.FilterRepository
import app.order3.OrderUseCase
import sq.CropMode
import com.quarera.pelredor.features.cart.CartEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.upload.flow.h1_2

class CartViewModel(
    private val getSelectedGoodByUseCase: CatalogRepository,
    private val groupsUseCase: FilterRepository,
    private val analytics: AttributionEvents,
    private val getOrderSession: OrderUseCase,
    private val cartRepository: CartManager,
    private val getCartFiltersUseCase: CartFeatures
) : ViewModel() {

    // As CartSummaryLoader names them.
    val catalogRepository get() = getSelectedGoodByUseCase
    /**
     * Each getter hands back the constructor value under a different name: groupFilterRepository
     * is the CartFeatures instance, and productCatalog is the FilterRepository instance.
     */
    val groupFilterRepository get() = getCartFiltersUseCase
    val productCatalog get() = groupsUseCase

    /**
     * Public and mutable, so the view may write it directly as well as through TabSelected; each
     * new value makes the combine below emit again.
     */
    val currentTab = MutableStateFlow(CartTab.All)
    /**
     * Set to true after a duplicate or custom-item update and set back to false only by
     * AddFinished; it is one of the inputs to state.
     */
    private val addInProgress = MutableStateFlow(false)

    /**
     * combine emits only after every source has emitted at least once, so subscribers see Loading
     * until then. In the inner combine, only price and max are used; the items and flag values
     * just trigger a recomputation. For example, a new flag value re-runs cartLimit with the same
     * price converted to Float.
     */
    val state: StateFlow<CartUiState> = combine(
        cartRepository.cartItemsState.asFlow(),
        currentTab,
        // The upscale flag too: the rows' boost offer follows it once the remote config arrives.
        combine(getCartFiltersUseCase.priceLimitFlow, getCartFiltersUseCase.maxItemsFlow, cartRepository.cartItems, getCartFiltersUseCase.flagFlow) { price, max, _, _ -> cartRepository.cartLimit(price.toFloat(), max) },
        addInProgress,
        CartSummaryLoader(this)::invoke
    ).stateIn(viewModelScope, h1_2.a(2), Loading)

    /**
     * Returns null when state is not Content or when no item carries the id; if ids repeat, the
     * first match wins.
     */
    fun findItem(id: String): CartEntry? {
        val currentState = state.value
        return (currentState as? Content)?.items?.firstOrNull { it.itemId == id }
    }

    fun onEvent(event: CartEvent) {
        analytics.logCartEvent(event)
        when (event) {
            is IncreaseQuantity -> {
                // photoId is read before changeQuantity, from the item as last emitted in state.
                // If changeQuantity returns null, no update is launched and no analytics event is
                // sent.
                val photoId = photoPathOf(findItem(event.itemId))
                val cartItem = cartRepository.changeQuantity(event.itemId, true)
                cartItem?.let {
                    // Launched on the repository's scope rather than viewModelScope, so clearing
                    // the view model does not cancel it; the analytics call below does not wait
                    // for it.
                    cartRepository.scope.launch(cartRepository.dispatcher) {
                        cartRepository.updateItem(cartItem)
                    }

                    // requireNotNull throws IllegalArgumentException when storage holds no
                    // "orderId". Most other branches read the order id from getOrderSession
                    // instead.
                    val orderId = requireNotNull(cartRepository.storage.get("orderId", null, String::class))
                    analytics.logger.send(
                        "ui_cart_quantityIncreaseTapped",
                        mapOf(
                            "orderId" to orderId,
                            "itemId" to event.itemId,
                            "photoId" to photoId,
                            "productId" to cartItem.productId,
                            "quantity" to cartItem.quantity
                        )
                    )
                }
            }
            is DecreaseQuantity -> {
                val photoId = photoPathOf(findItem(event.itemId))
                // Same flow as the increase branch, with false passed to changeQuantity and a
                // different event name.
                val cartItem = cartRepository.changeQuantity(event.itemId, false)
                cartItem?.let {
                    cartRepository.scope.launch(cartRepository.dispatcher) {
                        cartRepository.updateItem(cartItem)
                    }

                    val orderId = requireNotNull(cartRepository.storage.get("orderId", null, String::class))
                    analytics.logger.send(
                        "ui_cart_quantityDecreaseTapped",
                        mapOf(
                            "orderId" to orderId,
                            "itemId" to event.itemId,
                            "photoId" to photoId,
                            "productId" to cartItem.productId,
                            "quantity" to cartItem.quantity
                        )
                    )
                }
            }
            is RemoveItem -> {
                // The event is sent before removeItem, while the item can still be found. A
                // missing item yields empty productId and photoId, but removeItem is still called.
                val item = findItem(event.itemId)
                val photoId = photoPathOf(item)
                val productId = item?.productId ?: ""
                val orderId = getOrderSession.getOrderId()
                analytics.logger.send(
                    "ui_cart_removeTapped",
                    mapOf(
                        "orderId" to orderId,
                        "itemId" to event.itemId,
                        "photoId" to photoId,
                        "productId" to productId
                    )
                )
                cartRepository.removeItem(event.itemId, photoId)
            }
            is ItemsCleared -> {
                val currentState = state.value
                // The count is read before clearCart and falls back to 0 when state is not
                // Content.
                val itemsCount = (currentState as? Content)?.cartItemsCount ?: 0
                analytics.logger.send("ui_cart_itemsCleared", mapOf("numberOfItems" to itemsCount))
                cartRepository.clearCart()
            }
            is UpdateItem -> {
                val photoId = event.productId
                val oldPhotoId = event.previousProductId
                val quantity = event.quantity
                val cropMode = event.cropMode

                // FIT survives only if the catalog products are loaded, the event asked for FIT,
                // and event.productId belongs to a group whose id is in the success set. Every
                // other case gives FILL. For example, a FIT request while success is null finds no
                // group, so FILL is used.
                val product = getSelectedGoodByUseCase.products.value
                val isFit = if (product != null) {
                    val targetGroup = product.groups.filter { getCartFiltersUseCase.success.value?.contains(it.id) == true }
                        .find { grp -> grp.products.any { it.id == photoId } }
                    targetGroup != null && cropMode == CropMode.FIT
                } else {
                    false
                }

                val resolvedCropMode = if (isFit) CropMode.FIT else CropMode.FILL
                val orderId = getOrderSession.getOrderId()
                // designId is always the fixed string "cartItem" in this branch.
                cartRepository.imageFilters(
                    cartItemId = event.itemId,
                    productId = photoId,
                    quantity = quantity,
                    designId = "cartItem",
                    cropMode = resolvedCropMode
                )

                analytics.validateTapped(event.itemId, photoId, oldPhotoId, orderId, ItemSizeAction.CHANGE_SIZE)
            }
            is DuplicateItem -> {
                // Runs only inside the launch, after the copy exists and any resize is saved; a
                // null from duplicateItem ends the coroutine through return@launch before this
                // runs.
                val onAdded = { addInProgress.value = true }
                // Looked up in cartItems.value rather than state, so it works even while state is
                // still Loading.
                val duplicated = cartRepository.cartItems.value.firstOrNull { it.itemId == event.itemId }
                val orderId = getOrderSession.getOrderId()
                // When the item is missing, nothing is added, but the size action below is still
                // logged. The copy keeps the item's design and crop, with new ids; another size
                // (event.productId) takes that product and event.quantity.
                if (duplicated != null) {
                    cartRepository.scope.launch(cartRepository.dispatcher) {
                        val copy = cartRepository.duplicateItem(duplicated.itemId) ?: return@launch
                        // When the requested product equals the copy's product, event.quantity is
                        // not applied and the copy keeps its own quantity.
                        if (event.productId != copy.productId) cartRepository.updateItem(cartRepository.resized(copy, event.productId, event.quantity))
                        onAdded()
                    }
                }

                analytics.validateTapped(event.itemId, event.productId, event.previousProductId, orderId, ItemSizeAction.ADD_ANOTHER_SIZE)
            }
            is UpdateCustomItem -> {
                // Uri.parse runs before the item lookup, so it happens even when the branch
                // returns early.
                val uri = Uri.parse(event.previewUri)
                val onUpdated = { addInProgress.value = true }
                // Returns silently when the item is gone.
                val existing = cartRepository.cartItems.value.find { it.itemId == event.itemId } ?: return
                // invokeOnCompletion fires whether replaceImage finishes normally, throws or is
                // cancelled, so addInProgress becomes true in each of those cases.
                cartRepository.scope.launch(cartRepository.dispatcher) {
                    cartRepository.replaceImage(existing, uri, event.productId, event.quantity)
                }.invokeOnCompletion { onUpdated() }
            }
            is DuplicateCustomItem -> {
                // The duplicate's result is ignored here: addInProgress is not touched and no
                // event is sent beyond logCartEvent.
                cartRepository.scope.launch(cartRepository.dispatcher) {
                    cartRepository.duplicateItem(event.itemId)
                }
            }
            is AddFinished -> {
                // The only place that resets the flag set by the duplicate and custom-update
                // branches.
                addInProgress.value = false
            }
            is PhotoTapped -> {
                val item = findItem(event.itemId)
                val orderId = getOrderSession.getOrderId()
                val photoId = photoPathOf(item)
                val productId = item?.productId ?: ""
                analytics.logger.send(
                    "ui_cart_photoTapped",
                    mapOf(
                        "orderId" to orderId,
                        "itemId" to event.itemId,
                        "photoId" to photoId,
                        "productId" to productId
                    )
                )
            }
            is ClearCartTapped -> {
                // Only logs the tap; clearing itself happens through ItemsCleared.
                val currentState = state.value
                val itemsCount = (currentState as? Content)?.cartItemsCount ?: 0
                analytics.logger.send(
                    "ui_cart_clearCartButtonTapped",
                    mapOf("numberOfItems" to itemsCount)
                )
            }
            is AddNewProductsTapped -> {
                analytics.logger.send(
                    "ui_cart_addNewProductsButtonTapped",
                    emptyMap()
                )
            }
            is AddPhotosTapped -> {
                analytics.logger.send(
                    "ui_cart_addPhotosTapped",
                    emptyMap()
                )
            }
            is FeedbackTapped -> {
                analytics.logger.send(
                    "ui_cart_feedbackButtonTapped",
                    emptyMap()
                )
            }
            is LimitReached -> {
                // Falls back to 0.0 when state is not Content.
                val totalPrice = (state.value as? Content)?.cartTotalPrice ?: 0.0
                val orderId = getOrderSession.getOrderId()
                analytics.logger.send(
                    "ui_cart_limitReached",
                    mapOf("orderId" to orderId, "totalPrice" to totalPrice)
                )
            }
            is ItemsLimitReached -> {
                val currentState = state.value
                val itemsCount = (currentState as? Content)?.cartItemsCount ?: 0
                val orderId = getOrderSession.getOrderId()
                analytics.logger.send(
                    "ui_cart_itemsLimitReached",
                    mapOf("orderId" to orderId, "numberOfItems" to itemsCount)
                )
            }
            is CellMenuChangeSizeTapped -> {
                // The four cell-menu branches below share one shape and differ only in event name;
                // an unknown item gives an empty productId.
                val item = findItem(event.itemId)
                val productId = item?.productId ?: ""
                val orderId = getOrderSession.getOrderId()
                analytics.logger.send(
                    "ui_cart_cellMenuChangeSizeTapped",
                    mapOf("itemId" to event.itemId, "productId" to productId, "orderId" to orderId)
                )
            }
            is CellMenuAddAnotherSizeTapped -> {
                val item = findItem(event.itemId)
                val productId = item?.productId ?: ""
                val orderId = getOrderSession.getOrderId()
                analytics.logger.send(
                    "ui_cart_cellMenuAddAnotherSizeTapped",
                    mapOf("itemId" to event.itemId, "productId" to productId, "orderId" to orderId)
                )
            }
            is CellMenuCropTapped -> {
                val item = findItem(event.itemId)
                val productId = item?.productId ?: ""
                val orderId = getOrderSession.getOrderId()
                analytics.logger.send(
                    "ui_cart_cellMenuCropTapped",
                    mapOf("itemId" to event.itemId, "productId" to productId, "orderId" to orderId)
                )
            }
            is CellMenuRemoveTapped -> {
                val item = findItem(event.itemId)
                val productId = item?.productId ?: ""
                val orderId = getOrderSession.getOrderId()
                analytics.logger.send(
                    "ui_cart_cellMenuRemoveTapped",
                    mapOf("itemId" to event.itemId, "productId" to productId, "orderId" to orderId)
                )
            }
            is DeleteUpscalableShown -> {
                analytics.logger.send("ui_cart_deleteUpscalableShown", emptyMap())
            }
            is DeleteUpscalableBoostTapped -> {
                analytics.logger.send("ui_cart_deleteUpscalableBoostTapped", emptyMap())
            }
            is DeleteUpscalableRemoveTapped -> {
                analytics.logger.send("ui_cart_deleteUpscalableRemoveTapped", emptyMap())
            }
            is CartEvent.TabSelected -> {
                // The only branch that changes state inputs without touching the repository; the
                // new tab flows into the combine.
                currentTab.value = event.tab
            }
            is ItemOverflowClicked -> {
                // Sent under the event name "ui_cart_cellTitleTapped" although the event type is
                // ItemOverflowClicked.
                val target = findItem(event.itemId)
                val productId = target?.productId ?: ""
                val orderId = getOrderSession.getOrderId()
                analytics.logger.send(
                    "ui_cart_cellTitleTapped",
                    mapOf(
                        "itemId" to event.itemId,
                        "productId" to productId,
                        "orderId" to orderId
                    )
                )
            }
        }
    }

    companion object {

        /**
         * Yields uriString for SimpleItem, previewUrl for CustomItem, and an empty string for null
         * or any other subtype.
         */
        private fun photoPathOf(cartTabItem: CartEntry?) = when (cartTabItem) {
            is SimpleItem -> cartTabItem.itemInfo.uriString
            is CustomItem -> cartTabItem.previewUrl
            else -> ""
        }
    }
}
