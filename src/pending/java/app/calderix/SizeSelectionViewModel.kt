package app.calderix

import app.analytics3.AttributionEvents
import analytics.AttributionSource
import androidx.lifecycle.ViewModel
import app.cart3.CartManager
import catalog.CatalogRemoteApi
import combining.PairingLambda
import app.filters.FilterRepository
import app.coroutines2.FeatureFlags
import app.order3.OrderUseCase

/**
 * Holds the selection as three flows and derives uiState from them together with cart updates and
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
     * Variant and size start unset, and quantity starts at 0.
     */
    val selectedVariant: l10.p1_2<String?> = l10.n.b(null)
    val selectedSize: l10.p1_2<String?> = l10.n.b(null)
    val quantity: l10.p1_2<Int> = l10.n.b(0)

    val uiState: l10.a1_2<CardMiniCatalogState?>

    init {
        val cartUpdates = androidx.lifecycle.i1.a(cartManager.cartItems)
        val productIdFlow = l10.s0_2(selectedVariant, 0)
        val pairing = PairingLambda(3, null, 1)
        // Product for the selected id, reloaded whenever the combined input changes
        val productFlow = l10.n.y(
            l10.n.l(a7.n(productIdFlow, cartUpdates, pairing, 1)),
            CheckoutSuspendLambda(null, this, 0)
        )
        val stateBuilder = CatalogStateLambda(this, null, 0)
        val flows = arrayOf<l10.h_2<*>>(quantity, cartUpdates, selectedSize, selectedVariant, productFlow)
        // Every read of uiState below allows for a null state.
        uiState = l10.n.x(jo.x_2(flows, stateBuilder), androidx.lifecycle.i1.i(this), l10.h1_2.a(2), null)
    }

    /**
     * Unknown event types reach the final check and throw NoWhenBranchMatchedException.
     */
    fun onEvent(event: Processor) {
        if (event is CardVariantSelected) {
            val variant = event.variant
            val cartItem = (uiState.a.value as CardMiniCatalogState?)?.productOptions
            if (cartItem != null) {
                val pictureProductDetail = (uiState.a.value as CardMiniCatalogState?)?.pictureProductDetail
                if (pictureProductDetail != null) {
                    val state = uiState.a.value as CardMiniCatalogState?
                    if (state != null) {
                        val selectedOption = state.value
                        // first throws NoSuchElementException if no option group has that name.
                        val group = cartItem.options.first { it.name == pictureProductDetail }
                        // Option of the selected variant with the same card format as the current one
                        val option = group.items.firstOrNull {
                            f10.m_2.n0(it.id, variant.key, false) && it.cardFormat == selectedOption.cardFormat
                        } ?: return
                        // Retries until c accepts the swap from the value just read, so a
                        // concurrent write is not lost.
                        do {
                            val previous = selectedSize.value
                        } while (!selectedSize.c(previous, option.id))
                    }
                }
            }
            return
        }
        // The decrement is skipped only when the state shows quantityToAdd 1. A null state still
        // decrements, and no floor is applied here.
        if (event == CardQualitySelected) {
            val state = uiState.a.value as CardMiniCatalogState?
            if (state == null || state.quantityToAdd != 1) {
                do {
                    val count = quantity.value
                } while (!quantity.c(count, count - 1))
            }
            return
        }
        if (event == QuantityIncreased) {
            // No upper bound is applied to the increment.
            do {
                val count = quantity.value
            } while (!quantity.c(count, count + 1))
            return
        }
        // This sets selectedSize, not selectedVariant, then records the add-another-size event
        // with the current order id.
        if (event is ProductSelected) {
            val productId = event.productId
            do {
                val previous = selectedSize.value
            } while (!selectedSize.c(previous, productId))
            val orderId = navigator.currentOrderId()
            val source = AttributionSource.ADD_ANOTHER_SIZE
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
        } while (!quantity.c(count, 0))
        do {
            val previous = selectedSize.value
        } while (!selectedSize.c(previous, null))
        do {
            val previous = selectedVariant.value
        } while (!selectedVariant.c(previous, event.cartItemId))
    }
}
