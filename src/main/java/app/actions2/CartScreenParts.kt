package app.actions2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.product3.CartMiniCatalogViewModel
import app.product3.ProductGroupSelected
import app.product3.ProductSelected
import app.product4.productPicker
import org.koin.androidx.compose.koinViewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.analytics3.AnalyticsEventLogger
import app.cart.CartItem
import app.cart2.CartEvent
import app.cart2.CartItemMenuAction
import app.cart2.CartMenuAction
import app.cart3.CartManager
import app.feature.CartLimit
import app.ui.overlay.OverlayInfo
import app.util.formatPrice
import cart2.CartEntry
import cart2.CartState
import cart2.CartTab
import cart2.Content
import cart2.CustomItem
import cart2.SimpleItem
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.quarera.core.model.product.PriceDomainModel
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.core.model.product.TiersDomainModel
import com.quarera.pelredor.cvs.R
import crop.ItemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The names that the cart screen ([CartScreen]) calls and no first-commit file declares, written from its calls:
 * its view of `cart2.CartViewModel`'s state and rows, the menus' entries, the item's controls, options sheet and
 * thumbnails, and the discount banner's analytics events.
 */

/** The cart's view on [Content]; any other state (loading, empty) shows no items. */
val CartState.currency: String get() = (this as? Content)?.currencySymbol.orEmpty()
val CartState.limits: CartLimit? get() = (this as? Content)?.cartLimit
val CartState.selectedTab: CartTab get() = (this as? Content)?.selectedTab ?: CartTab.All
val CartState.entries: List<CartEntry> get() = (this as? Content)?.visibleItems.orEmpty()
val CartState.priceLimitReached: Boolean? get() = (this as? Content)?.cartLimitPriceWarning
val CartState.itemsLimitReached: Boolean? get() = (this as? Content)?.cartLimitQuantityWarning
val CartState.itemDuplicated: Boolean? get() = (this as? Content)?.showDuplicateSuccessToast
val CartState.showTabs: Boolean get() = (this as? Content)?.hasItemsToReview == true
val CartState.itemsCount: Int get() = (this as? Content)?.itemsToReviewCount ?: 0

/** The total before the prints' quantity discount, shown struck through while a discount applies. */
val CartState.originalTotal: Double? get() = (this as? Content)?.takeIf { it.priceBeforeDiscount != null }?.cartTotalPrice

/** The cart's items (the discount banner counts their prints). */
val CartState.cartItems: List<CartItem> get() = GlobalContext.get().get<CartManager>().cartItems.value

/** A limit of 0 is no limit. */
val CartLimit.maxPrice: Float? get() = priceLimit?.takeIf { it != 0f }
val CartLimit.maxItems: Int? get() = itemsLimit?.takeIf { it != 0 }

val CartEntry.id: String get() = itemId
val CartEntry.title: String get() = productName
val CartEntry.isLowResolution: Boolean get() = hasWarning

/** Every row can be duplicated (a photo print with its crop, a design with its pages). */
val CartEntry.isDuplicable: Boolean get() = true

/** The price tiers under the discount banner's names. */
val ProductDomainModel.pricing: PriceDomainModel get() = price
val TiersDomainModel.price: Double get() = unitPrice

val app.feature.CartViewModel.logoRes get() = logo

val AnalyticsEventLogger.eventTracker: AnalyticsEventLogger get() = this

fun AnalyticsEventLogger.logDiscountBannerAddMoreClick() = logEvent("ui_discount_banner_add_more_tapped", emptyMap())
fun AnalyticsEventLogger.logDiscountBannerInfoClick() = logEvent("ui_discount_banner_info_tapped", emptyMap())
fun AnalyticsEventLogger.logDiscountBannerCoinClick() = logEvent("ui_discount_banner_coin_tapped", emptyMap())

/** The cart's total: the discounted one while the prints' discount applies. */
@Composable
fun CartTotalPrice(state: CartState) {
    val content = state as? Content ?: return
    Text(stringResource(R.string.cart_total, formatPrice(content.priceBeforeDiscount ?: content.cartTotalPrice, content.currencySymbol)))
}

@Composable
fun CartItemsCount(state: CartState) {
    val count = (state as? Content)?.cartItemsCount ?: 0
    Text(androidx.compose.ui.res.pluralStringResource(R.plurals.cart_items_count, count, count))
}

/** The row's price and quantity: − (a removal at 1), the quantity, + (ToggleAction kind 2: while the quantity picker shows, a tap closes it). */
@Composable
fun CartItemControls(item: CartEntry, onEvent: (CartEvent) -> Unit, onRemoveClick: () -> Unit, showQuantityPicker: MutableState<Boolean>) {
    Text(formatPrice(item.price, item.currencySymbol))
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton({ if (item.quantity > 1) onEvent(CartEvent.DecreaseQuantity(item)) else onRemoveClick() }) { Text("−") }
        Text("${item.quantity}")
        TextButton({ ToggleAction(showQuantityPicker, { e: Any? -> onEvent(CartEvent.ViewModelEvent(e as com.quarera.pelredor.features.cart.CartEvent)) }, item, 2).invoke() }) { Text("+") }
    }
}

/** The item's size and copy actions; the size actions show the mini-catalog ([CartMiniCatalog], for a card the card's one), the others close the sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CartItemOptionsSheet(item: CartEntry, sheetState: SheetState, scope: CoroutineScope, visible: MutableState<Boolean>, onEvent: (CartEvent) -> Unit) {
    val close = { scope.launch { sheetState.hide() }.invokeOnCompletion { visible.value = false } }
    var sizing by remember { mutableStateOf<CartItemMenuAction?>(null) }
    // A size chosen for the item itself (ResultHandler kind 1) reaches the view model once the sheet is hidden.
    val toViewModel = { event: Any? -> onEvent(CartEvent.ViewModelEvent(event as com.quarera.pelredor.features.cart.CartEvent)) }
    if (sizing != null && item is SimpleItem) return CartMiniCatalog(item, sizing!!, { close() }) { productId ->
        if (sizing == CartItemMenuAction.ChangeSize) scope.launch { sheetState.hide() }.invokeOnCompletion { ResultHandler(sheetState, visible, toViewModel, item, productId, item.quantity, 1).invoke(it) }
        else { onEvent(CartEvent.SizeAdded(item, productId)); close() }
    }
    if (sizing != null && item is CustomItem) return app.calderix.CardMiniCatalog(item, { close() }) { productId, quantity ->
        onEvent(CartEvent.CardChosen(item, productId, quantity))
        close()
    }
    val actions = if (item is SimpleItem) listOf(CartItemMenuAction.ChangeSize, CartItemMenuAction.AddAnotherSize, CartItemMenuAction.Crop, CartItemMenuAction.Duplicate)
        else listOf(CartItemMenuAction.ChangeSize, CartItemMenuAction.Duplicate)
    actions.forEach { action ->
        Text(stringResource(action.label), Modifier.fillMaxWidth().clickable {
            onEvent(CartEvent.ItemMenuAction(item, action))
            if (action == CartItemMenuAction.ChangeSize || action == CartItemMenuAction.AddAnotherSize) sizing = action else close()
        }.padding(16.dp))
    }
}

/**
 * The cart mini-catalog ([CartMiniCatalogViewModel]) drawn by the first-commit [productPicker]: the product groups,
 * the sizes of the selected group, and under them the selected size's price and the button choosing it for [item]'s [action].
 */
@Composable
fun CartMiniCatalog(item: SimpleItem, action: CartItemMenuAction, onClose: () -> Unit, onChosen: (String) -> Unit) {
    val viewModel = koinViewModel<CartMiniCatalogViewModel>()
    val state = viewModel.uiState.collectAsState().value ?: return
    productPicker(
        title = stringResource(action.label),
        groups = state.productGroups,
        products = state.productGroups.first { it.id == state.selectedProductGroupId }.products,
        selectedProductGroup = state.selectedProductGroupId,
        selectedProduct = state.selectedProduct,
        onCloseClicked = onClose,
        onProductGroupSelected = { viewModel.onEvent(ProductGroupSelected(it.id)) },
        onProductSelected = { viewModel.onEvent(ProductSelected(it.id)) },
        topContent = {},
        bottomContent = {
            Text(
                "${state.selectedProduct.label.name} ${formatPrice(state.selectedProduct.price.tiers.first().unitPrice, item.currencySymbol)}",
                Modifier.padding(horizontal = 16.dp),
            )
            TextButton({ onChosen(state.selectedProduct.id) }, Modifier.padding(horizontal = 16.dp)) { Text(stringResource(action.label)) }
        },
    )
}

private val CartItemMenuAction.label: Int get() = when (this) {
    CartItemMenuAction.ChangeSize -> R.string.cart_item_menu_change_size
    CartItemMenuAction.AddAnotherSize -> R.string.cart_item_menu_add_another_size
    CartItemMenuAction.Crop -> R.string.cart_item_menu_crop
    CartItemMenuAction.Duplicate -> R.string.cart_item_menu_duplicate
    CartItemMenuAction.Options -> R.string.cart_item_menu_options
    CartItemMenuAction.Remove -> R.string.cart_item_menu_remove
    else -> R.string.cart_item_menu_edit
}

@Composable
fun CartItemMenuItems(isDuplicable: Boolean, onAction: (CartItemMenuAction) -> Unit) {
    listOfNotNull(CartItemMenuAction.Edit, CartItemMenuAction.Options, CartItemMenuAction.Duplicate.takeIf { isDuplicable }, CartItemMenuAction.Remove)
        .forEach { action -> DropdownMenuItem({ Text(stringResource(action.label)) }, { onAction(action) }) }
}

@Composable
fun CartMenuItems(onAction: (CartMenuAction) -> Unit) {
    listOf(
        CartMenuAction.AddPhotos to R.string.cart_menu_add_photos, CartMenuAction.AddProducts to R.string.cart_add_new_products,
        CartMenuAction.Feedback to R.string.cart_menu_feedback, CartMenuAction.ClearAll to R.string.cart_menu_clear,
    ).forEach { (action, label) -> DropdownMenuItem({ Text(stringResource(label)) }, { onAction(action) }) }
}

@Composable
fun CustomItemThumbnail(item: CustomItem) = AsyncImage(item.previewUrl, null, Modifier.fillMaxSize())

@Composable
fun SimpleItemThumbnail(item: SimpleItem, context: Context) = ItemInfoLayout(item.itemInfo, Modifier.fillMaxSize()) {
    AsyncImage(ImageRequest.Builder(context).data(item.itemInfo.imageUri.value).build(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
}

/** The print's frame (its width over height, turned with the photo), as large as the constraints hold, with [content] in it. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BoxWithConstraintsScope.ItemInfoContent(itemInfo: ItemInfo, density: Density, modifier: Modifier, content: @Composable () -> Unit) {
    val (w, h) = itemInfo.computeWidth to itemInfo.computeHeight
    val ratio = if (w <= 0f || h <= 0f) 1f else if (itemInfo.isPortrait.value == (w > h)) h / w else w / h
    val width = minOf(maxWidth, maxHeight * ratio)
    Box(Modifier.align(Alignment.Center).size(width, width / ratio).clipToBounds()) { content() }
}

/** Shades [overlay]'s color outside its kept area. */
fun DrawScope.drawOverlay(overlay: OverlayInfo) {
    val (w, h) = size.width to size.height
    val l = overlay.left * w; val t = overlay.top * h; val r = overlay.right * w; val b = overlay.bottom * h
    drawRect(overlay.color, size = androidx.compose.ui.geometry.Size(w, t))
    drawRect(overlay.color, androidx.compose.ui.geometry.Offset(0f, b), androidx.compose.ui.geometry.Size(w, h - b))
    drawRect(overlay.color, androidx.compose.ui.geometry.Offset(0f, t), androidx.compose.ui.geometry.Size(l, b - t))
    drawRect(overlay.color, androidx.compose.ui.geometry.Offset(r, t), androidx.compose.ui.geometry.Size(w - r, b - t))
}
