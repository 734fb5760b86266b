package app.calderix

import app.analytics3.AttributionEvents
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart3.CartManager
import app.response.SuccessResult
import catalog.CatalogRemoteApi
import app.filters.FilterRepository
import app.coroutines2.FeatureFlags
import app.order3.OrderUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * The card mini-catalog (CardMiniCatalogState): the paper qualities and variants of a card's product page, for the
 * card cart item named by UpdateItemId. Holds the selection as three flows and derives uiState from them together with cart updates and
 * the loaded product.
 */
class SizeSelectionViewModel(
    val repository: CatalogRemoteApi,
    val analytics: FilterRepository,
    cartManager: CartManager,
    val featureFlags: AttributionEvents,
    val orderSession: FeatureFlags,
    val navigator: OrderUseCase
) : ViewModel() {

    /**
     * Variant and size start unset, and quantity starts at 1.
     */
    val selectedVariant: MutableStateFlow<String?> = MutableStateFlow(null)
    val selectedSize: MutableStateFlow<String?> = MutableStateFlow(null)
    val quantity: MutableStateFlow<Int> = MutableStateFlow(1)

    val uiState: StateFlow<CardMiniCatalogState?>

    init {
        val cartUpdates = cartManager.cartItems
        // selectedVariant holds the card's cart item id (UpdateItemId); its product page is the one its design names.
        val productIdFlow = combine(selectedVariant, cartUpdates) { itemId, items ->
            items.firstOrNull { it.itemId == itemId }?.designInfo?.productPageId
        }
        // Product for the selected id, reloaded whenever the combined input changes
        @OptIn(ExperimentalCoroutinesApi::class)
        val productFlow = productIdFlow.distinctUntilChanged().mapLatest { pageId ->
            pageId?.let { (repository.fetchProductSummary(it) as? SuccessResult)?.data }
        }
        // Every read of uiState below allows for a null state.
        uiState = combine(quantity, cartUpdates, selectedSize, selectedVariant, productFlow) { count, items, size, itemId, page ->
            val item = items.firstOrNull { it.itemId == itemId }
            if (item == null || page == null) null else cardMiniCatalogState(page, item, size, count)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    }

    /**
     * Unknown event types reach the final check and throw NoWhenBranchMatchedException.
     */
    fun onEvent(event: Processor) {
        if (event is CardQualitySelected) {
            val variant = event.cardQuality
            val cartItem = (uiState.value as CardMiniCatalogState?)?.productPage
            if (cartItem != null) {
                val pictureProductDetail = variant.id
                if (pictureProductDetail != null) {
                    val state = uiState.value as CardMiniCatalogState?
                    if (state != null) {
                        // first throws NoSuchElementException if no option group has that name.
                        val group = cartItem.groups.first { it.id == pictureProductDetail }
                        // The quality's first option: a card format is one product of the page.
                        val option = group.options.firstOrNull() ?: return
                        // Retries until compareAndSet accepts the swap from the value just read, so a
                        // concurrent write is not lost.
                        do {
                            val previous = selectedSize.value
                        } while (!selectedSize.compareAndSet(previous, option.id))
                    }
                }
            }
            return
        }
        // The decrement is skipped when the state shows quantityToAdd 1, so it stops at one card.
        if (event == QuantityDecreased) {
            val state = uiState.value as CardMiniCatalogState?
            if (state == null || state.quantityToAdd != 1) {
                do {
                    val count = quantity.value
                    if (count <= 1) return
                } while (!quantity.compareAndSet(count, count - 1))
            }
            return
        }
        if (event == QuantityIncreased) {
            // No upper bound is applied to the increment.
            do {
                val count = quantity.value
            } while (!quantity.compareAndSet(count, count + 1))
            return
        }
        // This sets selectedSize, not selectedVariant, then records the add-another-size event
        // with the current order id.
        if (event is CardVariantSelected) {
            val productId = event.productId
            do {
                val previous = selectedSize.value
            } while (!selectedSize.compareAndSet(previous, productId))
            val orderId = navigator.currentOrderId()
            featureFlags.trackAddAnotherSize(productId, orderId)
            return
        }
        if (event !is UpdateItemId) {
            throw NoWhenBranchMatchedException()
        }
        // Quantity and size are reset before the variant changes, so the new variant is not seen
        // next to the old size or quantity.
        do {
            val count = quantity.value
        } while (!quantity.compareAndSet(count, 1))
        do {
            val previous = selectedSize.value
        } while (!selectedSize.compareAndSet(previous, null))
        do {
            val previous = selectedVariant.value
        } while (!selectedVariant.compareAndSet(previous, event.cartItemId))
    }
}
