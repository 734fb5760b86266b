/*
 * Combines the catalog, the cart contents and three selection flows (group id, product id,
 * quantity) into one nullable CartMiniCatalogState exposed as a StateFlow. onEvent is the only
 * writer of those selection flows. Every update reruns the combine, which resolves the selected
 * product, falls back to a group's first product when needed, and looks up the cart entry for it.
 * The state stays null until the catalog has loaded. Group and product taps also log analytics
 * events with the current order id.
 */
package app.product3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.analytics3.AttributionEvents
import app.analytics3.AnalyticsEventLogger as DefaultAttributionEvents
import app.cart.CartItem
import cart2.SimpleItem
import app.cart3.CartManager
import app.coroutines2.CatalogRepository
import crop.ItemInfo
import app.feature.CartFeatures
import app.filters.FilterRepository
import app.order3.OrderUseCase
import cart2.buildCartItemModel
import extensions.findProductById
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class CartMiniCatalogViewModel(
	private val productsStore: CatalogRepository,
	private val orderStore: FilterRepository,
	private val navigator: AttributionEvents,
	private val orderProvider: OrderUseCase,
	cartManager: CartManager,
	private val resourceProvider: CartFeatures,
) : ViewModel() {
	/**
	 * A null id means there is no explicit choice, so the combine picks a fallback product.
	 */
	private val selectedGroupIdFlow: MutableStateFlow<String?> = MutableStateFlow(null)
	private val selectedProductIdFlow: MutableStateFlow<String?> = MutableStateFlow(null)
	/**
	 * Starts at 0; Add raises it, Subtract never takes it below 1, and UpdateCartItemId resets it
	 * to 0.
	 */
	private val quantityFlow: MutableStateFlow<Int> = MutableStateFlow(0)


	private val cartItems = cartManager.cartItemsState.asFlow()
	private val productsFlow = productsStore.products.asFlow()



	/**
	 * Any emission from the five inputs recomputes the whole state. WhileSubscribed(5000) keeps
	 * the upstream running 5 seconds after the last collector leaves, and the initial value is
	 * null.
	 */
	val uiState: StateFlow<CartMiniCatalogState?> = combine(
		quantityFlow, cartItems,
		productsFlow,
		selectedProductIdFlow, selectedGroupIdFlow
	) { quantity, cartItemsData, products,
	    selectedProductId, selectedGroupId ->

		if (products == null) return@combine null

		// A chosen id counts only if it names a product of the catalog's groups.
		val groupProductIds = products.groups.flatMap { group -> group.products.map { it.id } }
		// For example, after a group tap whose group has no default product, selectedProductId is
		// null, so nothing matches here and the fallback below runs.
		var selectedProduct = products.products
			.firstOrNull { product -> product.id == selectedProductId && product.id in groupProductIds }

		if (selectedProduct == null) {
			// Fallback order is the selected group's first product, then the first product of the
			// first group. A found group with no products, or an empty catalog, throws instead of
			// falling through, and requireNotNull throws if the id is not in the product list.
			val fallbackId = products.groups.find { it.id == selectedGroupId }
				?.products?.first()?.id
				?: products.groups[0].products[0].id
			selectedProduct = requireNotNull(products.findProductById(fallbackId))
		}
		// The group is the one that contains the resolved product, so it can differ from
		// selectedGroupId when a product was chosen directly.
		val productGroupId = products.groups.first { group -> group.products.any { it.id == selectedProduct.id } }.id

		// cartItem is the first cart entry for the selected product, or an empty SimpleItem.
		@Suppress("UNCHECKED_CAST")
		val cartItem = (cartItemsData.unwrap() as List<CartItem>?).orEmpty()
			.firstOrNull { it.productId == selectedProduct.id }
			?.let { buildCartItemModel(it, selectedProduct, orderStore, false, false, emptyList<String>(), 0, 0) as? SimpleItem }
		// baseQuantity is always 0 here, and previewItemInfo comes from the same item used as
		// cartItem.
		CartMiniCatalogState(
			quantityToAdd = quantity,
			baseQuantity = 0,
			cartItem = cartItem ?: emptySimpleItem(selectedProduct),
			productGroups = products.groups,
			products =  products.products.filter { it.id in groupProductIds },
			selectedProductGroupId = productGroupId,
			selectedProduct = selectedProduct,
			previewItemInfo = (cartItem ?: emptySimpleItem(selectedProduct)).itemInfo
		)
	}
		.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)


	fun onEvent(event: CartMiniCatalogEvent) {
		when(event) {
			is ProductGroupSelected -> {
				// Reads the catalog directly. The new product id is the group's product flagged
				// default, or null when the group or a default is missing, which makes the combine
				// take that group's first product.
				val products = productsStore.products.value
				val firstProductId = products?.groups
					?.find { group -> group.id == event.groupId }
					?.products?.find { it.default }?.id
				selectedGroupIdFlow.update { event.groupId }
				selectedProductIdFlow.update { _-> firstProductId }

				// The tapped group id is logged under the productId key.
				orderProvider.getOrderId().let { orderId ->
					(navigator as DefaultAttributionEvents).logger.logEvent(
						"ui_cart_editorGroupTapped",
						mapOf(
							"productId" to event.groupId,
							"orderId" to orderId,
							"origin" to "changeSize",
						)
					)
				}
			}
			is ProductSelected -> {
				selectedProductIdFlow.update { event.productId}

				orderProvider.getOrderId().let { orderId ->
					(navigator as DefaultAttributionEvents).trackEditorSizeTapped(event.productId, orderId)
				}
			}
			is UpdateCartItemId -> {
				// Reuses the cart item id as the group id, so the combine takes that group's first
				// product if an id matches, else the catalog's first product.
				quantityFlow.update { 0 }
				selectedProductIdFlow.update { null }
				selectedGroupIdFlow.update { event.cartItemId }
			}

			Subtract -> {
				val state = uiState.value
				// The decrement stops at 1; a quantityToAdd of 0 (its start) or a null state is not
				// decremented.
				if ((state?.quantityToAdd ?: 0) > 1) quantityFlow.update { it -1 }
			}
			// There is no upper bound on the count.
			Add -> { quantityFlow.update { it +1 } }
		}
	}

}
