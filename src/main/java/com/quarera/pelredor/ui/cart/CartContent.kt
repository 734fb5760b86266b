package com.quarera.pelredor.ui.cart

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.actions2.CartScreen
import app.actions2.CartScreenPlaceholder
import app.actions2.CartTopBar
import app.cart2.CartAction
import app.cart2.CartEvent
import app.cart2.CartItemMenuAction
import app.cart2.CartMenuAction
import app.cart3.CartManager
import app.raldavo.ui.AnalyticsSource
import app.styles.CartActionHandler
import app.raldavo.ui.RaldaVoBottomSheet
import app.quantity.RaldaVoTiers
import app.quantity.RaldaVoViewModel
import androidx.lifecycle.lifecycleScope
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.core.model.product.TiersDomainModel
import kotlinx.coroutines.flow.first
import org.koin.core.parameter.parametersOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.core.os.bundleOf
import com.quarera.pelredor.ui.raldavo.viewholder.RaldaVoItemUiModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import input.pointer.RaldaVoListener
import kotlinx.coroutines.launch
import app.gallery2.GalleryRepository
import app.ui.components.LocalSnackbarController
import app.ui.components.SnackbarController
import cart2.*
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Locale
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import app.crosssell.internal.CrossSellPlacement
import app.crosssell.internal.CrossSellViewModel
import crosssell2.CrossSellChecker
import photoselection.PhotoSelectionScreen
import com.quarera.pelredor.features.cart.CartEvent as FeaturesCartEvent

/**
 * CartFragment's joins to the app, written from its calls: [cartManager] and [serviceHub] are the Koin graph's
 * definitions, [RootContent] shows the cart of [cart2.CartViewModel] (Koin's, scoped to the fragment) on the cart
 * screen of app/actions2/CartComposablesKt.kt, whose events and actions [onScreenEvent] and [onCartAction] hand on.
 */
internal fun Fragment.cartManager(): CartManager = get()

internal fun Fragment.serviceHub(): CartServices = CartServices(this)

internal class CartServices(private val fragment: Fragment) {
    fun galleryRepository(): GalleryRepository = fragment.get()

    fun coroutineScheduler(): CoroutineDispatcher = Dispatchers.Main
}

/** The cart screen ([CartScreen]) on the view model's state; [onPhotosAdded] takes the photo picker's (picked, saved) counts. */
@Composable
internal fun CartFragment.RootContent(@Suppress("UNUSED_PARAMETER") onPhotosAdded: (Int, Int) -> Unit) {
    val viewModel = remember { getViewModel<CartViewModel>() }
    val state by viewModel.state.collectAsState()
    val snackbar = remember { SnackbarController() }
    CompositionLocalProvider(LocalSnackbarController provides snackbar) {
        // The tab's top bar (the logo, help) over the cart, as the other tabs' toolbars.
        Column(Modifier.fillMaxSize()) {
            CartTopBar(onHelpClick = { CartActionHandler(this@RootContent, 0)(OpenHome) })
            Box(Modifier.fillMaxWidth().weight(1f)) {
                when (val content = state) {
                    is Content -> CartScreen(
                        content, { scrollToItemId }, { scrollToItemId.value = null }, { flowOf(null) }, {},
                        { event ->
                            viewModel.onScreenEvent(event)
                            // Crop opens the item in the review editor, as its photo's tap does.
                            if (event is CartEvent.ItemMenuAction && event.action == CartItemMenuAction.Crop) onCartAction(CartAction.EditItem(event.item), viewModel, snackbar)
                        },
                        { action -> onCartAction(action, viewModel, snackbar) },
                    )
                    Stay -> Column(Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.cart_empty_state_title))
                        Text(stringResource(R.string.cart_empty_state_explanation))
                        Button({ CartActionHandler(this@RootContent, 0)(SelectPrintSize) }) { Text(stringResource(R.string.cart_empty_state_action_button)) }
                    }
                    else -> CartScreenPlaceholder()
                }
                SnackbarHost(snackbar.hostState, Modifier.align(Alignment.BottomCenter))
            }
        }
        CrossSellOffer()
    }
}

/**
 * The cross-sell offer that GardeVia's close leaves for the cart ([CrossSellChecker.shouldShowCrossSell]: the folded
 * cards), shown once, in a sheet on its content ([PhotoSelectionScreen]); its Add opens the cards (the first commit's
 * [CartActionHandler] kind 1), No thanks and Close count a dismissal (cart2's [CrossSellActionHandler], variant 1).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CartFragment.CrossSellOffer() {
    val checker = remember { get<CrossSellChecker>() }
    val visible = remember { mutableStateOf<Any?>(checker.shouldShowCrossSell) }
    if (visible.value != true) return
    val placement = CrossSellPlacement.FoldedCard
    val viewModel = remember { getViewModel<CrossSellViewModel> { parametersOf(placement) } }
    // The sheet waits for the offer's price (none while the catalog lacks the product).
    if (viewModel.state.collectAsState().value == null) return
    LaunchedEffect(checker) { checker.shouldShowCrossSell = false; checker.shownCount++ }
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    val onAction = remember { CrossSellActionHandler(CartActionHandler(this, 1), checker, visible, 1) }
    ModalBottomSheet({ visible.value = false }, sheetState = sheetState) {
        PhotoSelectionScreen(placement, get(), viewModel, scope, sheetState, onAction)
    }
}

/** The screen's events, as the view model names them (each logs its analytics event). */
internal fun CartViewModel.onScreenEvent(event: CartEvent) {
    when (event) {
        CartEvent.ClearCartClicked -> onEvent(ClearCartTapped)
        CartEvent.ClearCart -> onEvent(ItemsCleared)
        CartEvent.AllTabClicked -> onEvent(FeaturesCartEvent.TabSelected(CartTab.All))
        CartEvent.FilteredTabClicked -> onEvent(FeaturesCartEvent.TabSelected(CartTab.ToReview))
        CartEvent.DuplicateMessageShown -> onEvent(AddFinished)
        is CartEvent.ItemImageClicked -> onEvent(PhotoTapped(event.item.itemId))
        is CartEvent.ViewModelEvent -> onEvent(event.event)
        is CartEvent.BoostItemClicked -> onEvent(DeleteUpscalableBoostTapped)
        is CartEvent.DecreaseQuantity -> onEvent(DecreaseQuantity(event.item.itemId))
        is CartEvent.SizeAdded -> event.item.let { onEvent(DuplicateItem(it.itemId, event.productId, it.productId, it.quantity, it.itemInfo.cropMode)) }
        is CartEvent.CardChosen -> org.koin.core.context.GlobalContext.get().get<CartManager>()
            .imageFilters(event.item.itemId, event.productId, event.quantity, "", sq.CropMode.FILL)
        is CartEvent.ItemMenuAction -> when (event.action) {
            CartItemMenuAction.ChangeSize -> onEvent(CellMenuChangeSizeTapped(event.item.itemId))
            CartItemMenuAction.AddAnotherSize -> onEvent(CellMenuAddAnotherSizeTapped(event.item.itemId))
            CartItemMenuAction.Crop -> onEvent(CellMenuCropTapped(event.item.itemId))
            CartItemMenuAction.Duplicate -> when (val item = event.item) {
                is SimpleItem -> onEvent(DuplicateItem(item.itemId, item.productId, item.productId, item.quantity, item.itemInfo.cropMode))
                is CustomItem -> onEvent(DuplicateCustomItem(item.itemId, item.productId, item.quantity, item.previewUrl))
            }
            else -> Unit
        }
        // The checkout and the removal prompt have no event of their own (the checkout's limits log theirs).
        CartEvent.CheckoutClicked, CartEvent.RemoveItemClicked -> Unit
    }
}

/**
 * What the screen asks to open: the checkout while the cart is within its limits (else the limit's message), the
 * catalog tab for more products, the photo picker, the help screen, and the review editor for an item's photo (to
 * crop it, or to boost it); the checkout, help and editor go through the first commit's [CartActionHandler] (kind 0).
 */
internal fun CartFragment.onCartAction(action: CartAction, viewModel: CartViewModel, snackbar: SnackbarController) {
    val main = activity as? MainActivity
    when (action) {
        is CartAction.Checkout -> {
            val content = action.state as? Content ?: return
            val limit = content.cartLimit
            when {
                content.cartLimitPriceWarning && limit?.priceLimit != null -> {
                    viewModel.onEvent(LimitReached)
                    snackbar.showMessage(getString(R.string.cart_price_limit_warning, content.currencySymbol, String.format(Locale.US, "%.0f", limit.priceLimit)))
                }
                content.cartLimitQuantityWarning && limit?.itemsLimit != null -> {
                    viewModel.onEvent(ItemsLimitReached)
                    snackbar.showMessage(resources.getQuantityString(R.plurals.cart_items_limit_warning, limit.itemsLimit, limit.itemsLimit))
                }
                else -> CartActionHandler(this, 0)(OpenCheckout)
            }
        }
        CartAction.AddMore -> main?.navigateToCatalog()
        is CartAction.FromMenu -> when (action.action) {
            CartMenuAction.AddPhotos -> { viewModel.onEvent(AddPhotosTapped); main?.launchMediaPicker(true) }
            CartMenuAction.AddProducts -> { viewModel.onEvent(AddNewProductsTapped); main?.navigateToCatalog() }
            CartMenuAction.Feedback -> { viewModel.onEvent(FeedbackTapped); CartActionHandler(this, 0)(OpenHome) }
            else -> Unit
        }
        is CartAction.EditItem -> (action.item as? SimpleItem)?.let { CartActionHandler(this, 0)(EditSimpleItem(it.itemId)) }
        is CartAction.BoostItem -> CartActionHandler(this, 0)(BoostItem(action.item.itemId))
        is CartAction.ShowDiscountInfo -> showDiscountTiers(viewModel)
    }
}

/**
 * The quantity-discount sheet (RaldaVoBottomSheet) of the cart's first print: its product's price tiers (the
 * catalog's), the tier of its quantity selected; the tapped tier's quantity becomes the print's.
 */
internal fun CartFragment.showDiscountTiers(viewModel: CartViewModel) {
    val content = viewModel.state.value as? Content ?: return
    val item = content.cartItems.filterIsInstance<SimpleItem>().firstOrNull() ?: return
    val product = viewModel.catalogRepository.products.value?.products?.firstOrNull { it.id == item.productId } ?: return
    // The tiers are those RaldaVoViewModel (one for each product) loads for the print's product (its state flow, once collected).
    val factory = viewModelFactory { initializer { get<RaldaVoViewModel> { parametersOf(item.productId, product.label.name) } } }
    val discounts = ViewModelProvider(this, factory)[item.productId, RaldaVoViewModel::class.java]
    viewLifecycleOwner.lifecycleScope.launch { openDiscountTiers(content, item, product, discounts.uiState.first { it is RaldaVoTiers } as RaldaVoTiers) }
}

private fun CartFragment.openDiscountTiers(content: Content, item: SimpleItem, product: ProductDomainModel, loaded: RaldaVoTiers) {
    val tiers = loaded.tiers.map { it as TiersDomainModel }.map { RaldaVoItemUiModel(it.from, it.unitPrice, content.currencySymbol) }
    val items = Moshi.Builder().build()
        .adapter<List<RaldaVoItemUiModel>>(Types.newParameterizedType(List::class.java, RaldaVoItemUiModel::class.java)).toJson(tiers)
    childFragmentManager.setFragmentResultListener(RaldaVoListener.RESULT_KEY, viewLifecycleOwner) { _, result ->
        val quantity = result.getInt(RaldaVoListener.QUANTITY)
        cartManager().let { cart -> cart.scope.launch(cart.dispatcher) { cart.setQuantity(item.itemId, quantity) } }
    }
    val title = getString(R.string.quantity_discount_title, product.label.name)
    val description = getString(R.string.quantity_discount_description, product.label.name)
    RaldaVoBottomSheet().apply {
        arguments = bundleOf(
            "title" to title,
            "description" to description,
            "items" to items,
            "selectedItemsCount" to tiers.indexOfLast { it.from <= item.quantity }.coerceAtLeast(0),
            "origin" to AnalyticsSource.Cart.name,
        )
    }.show(childFragmentManager, RaldaVoListener.RESULT_KEY)
}
