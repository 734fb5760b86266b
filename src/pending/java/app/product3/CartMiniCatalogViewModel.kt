package app.product3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.analytics3.AttributionEvents
import app.analytics3.DefaultAttributionEvents
import cart2.SimpleItem
import app.cart3.CartManager
import app.coroutines2.CatalogRepository
import crop.ItemInfo
import app.feature.CartFeatures
import app.filters.FilterRepository
import app.order3.OrderUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class CartMiniCatalogViewModel @Inject constructor(
	private val productsStore: CatalogRepository,
	private val orderStore: FilterRepository,
	private val navigator: AttributionEvents,
	private val orderProvider: OrderUseCase,
	cartManager: CartManager,
	private val resourceProvider: CartFeatures,
) : ViewModel() {
	private val selectedGroupIdFlow: MutableStateFlow<String?> = MutableStateFlow(null)
	private val selectedProductIdFlow: MutableStateFlow<String?> = MutableStateFlow(null)
	private val quantityFlow: MutableStateFlow<Int> = MutableStateFlow(0)


	/**
	 * Both LiveData sources become flows so they can join the combine below.
	 */
	private val cartItems = cartManager.cartItemsState.asFlow()
	private val productsFlow = productsStore.products.asFlow()



	/**
	 * Recomputed whenever any of the five flows emits. Stays null until products load, and keeps
	 * sharing for 5000 ms after the last collector leaves.
	 */
	val uiState: StateFlow<CartMiniCatalogState?> = combine(
		quantityFlow, cartItems,
		productsFlow,
		selectedProductIdFlow, selectedGroupIdFlow
	) { quantity, cartItemsData, products,
	    selectedProductId, selectedGroupId ->

		if (products == null) return@combine null

		// A chosen id counts only if it names a sellable, non-pack product.
		var selectedProduct = products.groups.flatMap { groupDto ->
			groupDto.products.filter { productDto ->
				!productDto.isPack && productDto.isSellable
			}
		}.firstOrNull { product -> product.id == selectedProductId }

		if (selectedProduct == null) {
			// Falls back to the selected group's first product, then to the first group's first
			// product.
			selectedProduct = products.groups.find { it.id == selectedGroupId }
				?.products?.first()
				?: products.groups[0].products[0]
		}

		// cartItem is the first cart entry for the selected product, or an empty SimpleItem.
		// priceCents is price times 100, so 12 becomes 1200.
		CartMiniCatalogState(
			quantityToAdd = quantity,
			baseQuantity = 0,
			cartItem = cartItemsData.firstOrNull { cartItem ->  cartItem.productId == selectedProduct.id } ?: SimpleItem(),
			productGroups = products.groups,
			products =  products.groups.flatMap { it.products },
			selectedProductGroupId = selectedProduct.groupId,
			selectedProduct = selectedProduct,
			previewItemInfo = ItemInfo(
				shortId = 0L,
				itemId = "",
				variantId = selectedProduct.id,
				url = "",
				variantDesc = null,
				price = selectedProduct.price,
				priceCents = selectedProduct.price * 100,
				quantity = quantity,
				productName = selectedProduct.name,
				status = "todo",
				previewFileId = "todo",
				previewFileUrl = selectedProduct.details.textContent
			)
		)
	}
		.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)


	fun onEvent(event: CartMiniCatalogEvent) {
		when(event) {
			is ProductGroupSelected -> {
				val products = productsStore.products.value
				val firstProductId = products?.groups
					?.find { group -> group.id == event.groupId }
					?.products?.find { it.isDefault }?.id
				// A group without a default product yields null, so uiState uses the fallback
				// selection.
				selectedProductIdFlow.update { _-> firstProductId }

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
					navigator.trackEditorSizeTapped(event.productId, orderId)
				}
			}
			is UpdateCartItemId -> {
				// Clearing the product id makes uiState fall back to the group's first product.
				quantityFlow.update { 0 }
				selectedProductIdFlow.update { null }
				selectedGroupIdFlow.update { event.cartItemId }
			}

			Subtract -> {
				val state = uiState.value
				// A null state does not block the decrement. Only a quantityToAdd of exactly 1
				// does.
				if (state?.quantityToAdd != 1) quantityFlow.update { it -1 }
			}
			Add -> { quantityFlow.update { it +1 } }
		}
	}

}
