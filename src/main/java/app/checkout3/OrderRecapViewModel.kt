/*
 * Holds the order recap screen state in a StateFlow that starts as OrderRecapLoading and is filled
 * by OrderRecapLoader. The loader runs once on creation, and again with a coupon when one is
 * applied. applyCoupon, hideSpinner and clearError cast the current state to OrderRecap, so they
 * may only be called after loading has produced one; otherwise they throw ClassCastException.
 */
package app.checkout3

import androidx.lifecycle.ViewModel
import app.flow.OrderSubmitter
import app.cart3.CartManager
import storage.keyvalue.KeyValueStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.analytics3.AttributionEvents
import app.common.launchInScope
import app.order3.OrderUseCase

class OrderRecapViewModel(
    val orderId: String,
    val cartItemsRepository: CartManager,
    val apiService: OrderSubmitter,
    val keyValueStorage: KeyValueStorage,
    val navigator: OrderUseCase,
    val resourceProvider: AttributionEvents
) : ViewModel() {

    /**
     * Typed Any because the flow holds either the loading marker or an OrderRecap.
     */
    val _uiState = MutableStateFlow<Any>(OrderRecapLoading.INSTANCE)
    val uiState = _uiState.asStateFlow()

    init {
        startLoading()
    }

    fun startLoading() {
        // The loader gets this view model and a null coupon, which means a plain load.
        launchInScope { OrderRecapLoader(this@OrderRecapViewModel, null)() }
    }

    fun applyCoupon(coupon: String) {
        (_uiState.value as OrderRecap).let { orderRecap -> _uiState.value = orderRecap.copy(isApplyCouponLoading = true) }
        // The spinner flag is set before the loader starts, so the UI shows progress until the
        // state is replaced or hideSpinner resets it.
        launchInScope { OrderRecapLoader(this@OrderRecapViewModel, coupon)() }
    }

    fun hideSpinner() {
        (_uiState.value as OrderRecap).let { orderRecap -> _uiState.value = orderRecap.copy(isApplyCouponLoading = false) }
    }

    /** The chosen pickup store: the first of the recent stores, as the store selection keeps them. */
    fun storeId(): String =
        (keyValueStorage.get("recent_stores", null, String::class) as String?)?.split(",")?.firstOrNull { it.isNotEmpty() }.orEmpty()

    /**
     * Setting couponStatus to null removes any coupon message shown.
     */
    fun clearError() {
        (_uiState.value as OrderRecap).let { orderRecap -> _uiState.value = orderRecap.copy(couponStatus = null) }
    }
}
