/*
 * Drives the mini catalog editor for one cropped item by combining five inputs (local quantity,
 * cart items, catalog products, chosen product id, current item) into a single nullable UI state.
 * onEvent changes the three local flows and logs analytics events. Until an UpdateItemStateEvent
 * supplies an item, the state stays null and the selection and logging events do nothing. Only the
 * quantity events act without an item.
 */
package gardevia

import app.analytics3.AnalyticsEventLogger
import app.analytics3.AttributionEvents
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.cart3.CartManager
import app.coroutines2.CatalogRepository
import app.coroutines2.FeatureFlags
import app.cropper.ItemState
import kotlin.math.max
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class GardeViaViewModel(
  baseCartItemManager: CartManager,
  private val productState: FeatureFlags,
  private val analytics: AttributionEvents,
) : ViewModel() {

  /**
   * While null, uiState is null and the selection and logging branches of onEvent are skipped.
   */
  private val selectedItemState = MutableStateFlow<ItemState?>(null)
  /**
   * Null means use the item's default product.
   */
  private val selectedProductIdState = MutableStateFlow<String?>(null)

  /**
   * A local counter changed by the increase and decrease events; a decrease with no state yet can
   * push it below zero.
   */
  private val quantityState = MutableStateFlow(0)

  /**
   * Both casts run at construction and throw ClassCastException if productState is not a
   * CatalogRepository.
   */
  val uiState: StateFlow<GardeViaMiniCatalogState?> = combine(
    quantityState,
    baseCartItemManager.cartItems,
    (productState as CatalogRepository).products.asFlow(),
    selectedProductIdState,
    selectedItemState,
  ) { quantity, cartItems, productList, selectedProductId, itemState ->
    if (itemState == null) {
      return@combine null
    }

    val tileId = itemState.itemId
    val baseProductId = itemState.productId
    // Example: item productId "g1" matches a group whose default product is "p2", which yields
    // "p2"; with no matching group or no default, it stays "g1".
    val defaultProductId = productList?.groups?.find { it.id == baseProductId }
      ?.products?.find { it.default }?.id ?: baseProductId

    val productGroups = productList?.groups ?: emptyList()
    // Only products whose edit mode is crop are offered, and every selection lookup below searches
    // only this filtered list.
    val products = productList?.products?.filter { it.specs.editMode == "crop" }.orEmpty()

    // Example: with quantity 3 and a cart line for this tile and product holding 1, the result is
    // 2; a cart line holding 4 gives 4; no matching line gives 3; a quantity of 0 or less gives 0;
    // a product missing from the list leaves quantity unchanged.
    val quantityParams = products.find { it.id == selectedProductId ?: defaultProductId }?.let { product ->
      when (quantity > 0) {
        true -> {
          cartItems.find { cartItem ->
            cartItem.itemId == tileId && cartItem.productId == product.id
          }?.quantity?.let {
            if (it == 1) {
              quantity - 1
            } else it
          } ?: quantity
        }

        false -> max(0, quantity)
      }
    } ?: quantity

    val previewItemInfo = itemState.itemInfo

    GardeViaMiniCatalogState(
      quantityParams,
      maxOf(quantity, 0),
      itemState.itemInfo.imageUri.value,
      productGroups,
      products,
      selectedProduct = products.find { it.id == selectedProductId ?: defaultProductId } ?: error("Invalid default product"),
      selectedProductGroupId = selectedProductId ?: baseProductId,
      previewItemInfo = previewItemInfo,
    )
  }
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

  fun onEvent(event: GardeViaEvent) {
    when (event) {
      is ProductGroupSelectedEvent -> {
        selectedItemState.value?.let { itemState ->
          val defaultProduct = (productState as CatalogRepository).products.value?.groups?.find { it.id == event.groupId }?.products?.find { it.default }

          // A group without a default product clears the choice, which falls back to the item's
          // default product.
          selectedProductIdState.value = defaultProduct?.id
          // Throws ClassCastException if analytics is not an AnalyticsEventLogger; every logging
          // branch repeats this cast.
          val logger = analytics as AnalyticsEventLogger
          logger.logEvent(
            "ui_gardevia_editorGroupTapped",
            mapOf(
              "itemId" to itemState.itemId,
              "productId" to (defaultProduct?.id ?: itemState.productId),
              "originalProductId" to itemState.productId,
            ),
          )
        }
      }
      is ProductSelectedEvent -> {
        selectedItemState.value?.let { itemState ->
          selectedProductIdState.value = event.productId
          val logger = analytics as AnalyticsEventLogger
          logger.logEvent(
            "ui_gardevia_editorSizeTapped",
            mapOf(
              "itemId" to itemState.itemId,
              "productId" to event.productId,
              "originalProductId" to itemState.productId,
            ),
          )
        }
      }

      is UpdateItemStateEvent -> {
        // The quantity and selection are reset before the item is set, so the combine never pairs
        // the new item with the previous item's quantity or product choice.
        quantityState.value = 0
        selectedProductIdState.value = null
        selectedItemState.value = event.itemState
      }

      DecreaseQuantityEvent -> {
        // The decrement is skipped at a quantity of 1 (quantityToAdd, the count less the copy already in the cart,
        // stopped it at 2 for the item's own product). With no state yet, it decrements unconditionally.
        uiState.value?.let { if (it.baseQuantity > 1) quantityState.update { quantity -> quantity - 1 } } ?: quantityState.update { it - 1 }
      }

      // The count has no upper bound.
      IncreaseQuantityEvent -> quantityState.update { it + 1 }

      is ConfirmEvent -> {
        // Only logs here, and reports the product id carried by the event rather than one read
        // from uiState.
        selectedItemState.value?.let { itemState ->
          val logger = analytics as AnalyticsEventLogger
          logger.logEvent(
            "ui_gardevia_editorConfirmTapped",
            mapOf(
              "itemId" to itemState.itemId,
              "productId" to event.selectedProductId,
              "originalProductId" to itemState.productId,
            ),
          )
        }
      }

      CancelEvent -> {
        // Unlike the other logged events, this one omits originalProductId.
        selectedItemState.value?.let { itemState ->
          val logger = analytics as AnalyticsEventLogger
          logger.logEvent(
            "ui_gardevia_editorCancelTapped",
            mapOf(
              "itemId" to itemState.itemId,
              "productId" to itemState.productId,
            ),
          )
        }
      }
    }
  }
}
