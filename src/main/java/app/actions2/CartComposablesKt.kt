/*
 * Builds the cart screen in Jetpack Compose and keeps its discount banner, a classic Android View,
 * in step with the cart. CartScreen reads one CartState and two scroll-request flows, lays out the
 * header, totals, checkout button, discount banner, optional filter tabs and a lazy list, and
 * reports user input through onEvent and onAction without changing the cart itself. Each list
 * entry picks SimpleCartItem or CustomCartItem by type, and both wrap CartItemCard with their own
 * thumbnail slot. For the banner, updateDiscountHeader uses getDropProgress to place the summed
 * quantity in a pricing tier and picks a transition against CartManager.lastDropProgress. That
 * field is state shared between calls, so each call compares with the one before it and then
 * overwrites it. The shimmer placeholders copy the real layout's proportions.
 */
@file:JvmName("CartComposablesKt")
package app.actions2

import android.animation.ObjectAnimator
import android.view.View
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.analytics3.AnalyticsEventLogger
import app.analytics3.AnalyticsEventLoggerImpl
import app.cart.CartItem
import app.cart.DropAnimation
import app.cart.DropProgress
import app.cart.DropType
import app.cart2.CartAction
import cart2.CartEntry
import app.cart2.CartEvent
import app.cart2.CartItemMenuAction
import app.cart2.CartMenuAction
import com.quarera.pelredor.features.cart.CartEvent as FeaturesCartEvent
import cart2.CartState
import cart2.Content
import app.ui.compose2.ItemListStore
import app.ui.compose2.ToastHost
import kotlinx.coroutines.CoroutineScope
import cart2.CartTab
import cart2.CustomItem
import cart2.SimpleItem
import app.cart3.CartManager
import app.catalog.ProductsRepository
import app.catalog.ProductsRepositoryImpl
import app.config.AppConfigRepository
import app.config.AppConfigRepositoryImpl
import app.ui.cart.CartFilterTabs
import app.ui.components.ConfirmationDialog
import app.ui.components.IllustratedDialog
import app.ui.components.InfoTooltip
import app.ui.components.LocalSnackbarController
import app.ui.components.PrimaryButton
import crop.ItemInfo
import app.ui.overlay.OverlayInfo
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppIcons
import app.ui.theme.LocalAppShapes
import app.ui.theme.LocalAppSpacing
import app.util.findProduct
import app.util.formatPrice
import app.util.rememberSingleClickHandler
import app.util.shimmer
import app.util.singleClickable
import app.util.unitPriceFor
import com.quarera.pelredor.cvs.R
import java.util.Locale
import kotlin.math.round
import kotlinx.coroutines.flow.Flow
import org.koin.compose.koinInject
import timber.log.Timber

/**
 * The cart data comes only from state and the two flow getters; the remembered flags below drive
 * only local UI such as dialogs, the menu and the tooltips. Each scroll request is used once:
 * after scrolling, its reset callback runs, so the same id or offset can be requested again later.
 */
@Composable
fun CartScreen(
        state: CartState,
        getScrollToItemId: () -> Flow<String?>,
        resetScrollToItem: () -> Unit,
        getScrollToEndOffset: () -> Flow<Int?>,
        resetScrollToEndOffset: () -> Unit,
        onEvent: (CartEvent) -> Unit,
        onAction: (CartAction) -> Unit
) {
    val currency = state.currency
    val limits = state.limits
    val selectedTab = state.selectedTab
    // These flags use remember, not rememberSaveable, so they survive recomposition but start
    // again as false when the activity is recreated.
    val showClearDialog = remember { mutableStateOf(false) }
    val menuExpanded = remember { mutableStateOf(false) }
    val priceTooltipVisible = remember { mutableStateOf(false) }
    val itemsTooltipVisible = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // The getter runs on every recomposition. collectAsState restarts whenever it returns a
    // different Flow instance, and the value is null until the first emission.
    val scrollToItemId by getScrollToItemId().collectAsState(initial = null)
    val scrollToEndOffset by getScrollToEndOffset().collectAsState(initial = null)

    // The effect restarts each time the requested id changes. It searches the entries captured at
    // launch. For example, with entries a, b and c, a request for c finds index 2 and scrolls
    // there. An id that is not present gives -1, so nothing scrolls, but the request is still
    // reset.
    LaunchedEffect(scrollToItemId) {
        val itemId = scrollToItemId
        if (itemId != null) {
            val index = state.entries.indexOfFirst { it.id == itemId }
            if (index >= 0) {
                listState.animateScrollToItem(index)
            }
            resetScrollToItem()
        }
    }
    // entries.size is one past the last entry index, and the list holds exactly that many items,
    // so this aims at the end of the list with the given pixel offset before the request is reset.
    LaunchedEffect(scrollToEndOffset) {
        val offset = scrollToEndOffset
        if (offset != null) {
            listState.animateScrollToItem(state.entries.size, offset)
            resetScrollToEndOffset()
        }
    }
    // Switching tabs jumps to the top without animation. On first composition this also runs once,
    // scrolling to 0, where the list already is.
    LaunchedEffect(selectedTab) { listState.scrollToItem(0) }

    val snackbarController = LocalSnackbarController.current
    // The controller comes from a composition local. Dismissing it when the screen leaves
    // composition keeps this screen's snackbar from staying on top of the next screen.
    DisposableEffect(Unit) { onDispose { snackbarController.dismiss() } }

    val maxPrice = limits?.maxPrice
    // There is no message when no price limit is set. The limit is formatted with no decimals
    // under Locale.US, so a limit of 149.6 appears as 150 whatever the device locale is.
    val priceLimitMessage =
            if (maxPrice == null) {
                null
            } else {
                stringResource(
                        R.string.cart_price_limit_warning,
                        currency,
                        String.format(Locale.US, "%.0f", maxPrice.toFloat())
                )
            }
    // This is keyed on the flag, so it shows again only when the flag changes; staying true does
    // not repeat the message. The limit checks (LimitCheckContinuation: 0 the price, 1 the items) show it
    // as the cart's toast.
    val toasts = remember { ItemListStore() }
    // The effect exists only while the state is a Content. If the state becomes another type, the
    // effect leaves composition and is cancelled, and when Content returns it starts again with
    // the current flag.
    if (state is Content) {
        LaunchedEffect(state.priceLimitReached, block = LimitCheckContinuation(state, priceLimitMessage, toasts, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    val maxItems = limits?.maxItems
    val itemsLimitMessage =
            if (maxItems == null) {
                null
            } else {
                // The same count picks the plural form and fills the placeholder, so a limit of 1
                // uses the singular form and 20 uses the plural.
                val count = maxItems.toInt()
                pluralStringResource(R.plurals.cart_items_limit_warning, count, count)
            }
    if (state is Content) {
        LaunchedEffect(state.itemsLimitReached, block = LimitCheckContinuation(state, itemsLimitMessage, toasts, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    // The string is resolved here because stringResource has to be called during composition, not
    // inside the effect's coroutine.
    val duplicatedMessage = stringResource(R.string.cart_item_duplicated_success)
    // The comparison with true also covers a null flag. After showing the message,
    // DuplicateMessageShown is reported so the flag can be cleared; a flag that stays true does
    // not show the message again.
    LaunchedEffect(state.itemDuplicated) {
        if (state.itemDuplicated == true) {
            snackbarController.showMessage(duplicatedMessage)
            onEvent(CartEvent.DuplicateMessageShown)
        }
    }

    // Top to bottom: title row, totals row, discount banner, optional tabs, then a weighted box
    // that gives the list all remaining height.
    Column(modifier = Modifier.fillMaxSize().background(AppTheme.colors.surface, RectangleShape)) {
        Row(
                modifier =
                        Modifier.fillMaxWidth()
                                .padding(top = AppTheme.spacing.large)
                                .padding(horizontal = AppTheme.spacing.large),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                    text = stringResource(R.string.cart),
                    fontWeight = FontWeight.Bold,
                    style = AppTheme.typography.heading
            )
            Box {
                // The open flag is shared with CartMenu as a MutableState. The menu only reads it,
                // and this screen's callback closes it.
                IconButton(onClick = { menuExpanded.value = true }) {
                    Icon(Icons.Default.MoreVert, contentDescription = null)
                }
                // Every action closes the menu first, Dismiss included. ClearAll never reaches
                // onAction; it reports the click and opens the local confirmation. Every other
                // action is wrapped in CartAction.FromMenu.
                CartMenu(
                        expanded = menuExpanded,
                        onAction = { action ->
                            menuExpanded.value = false
                            when (action) {
                                CartMenuAction.ClearAll -> {
                                    onEvent(CartEvent.ClearCartClicked)
                                    showClearDialog.value = true
                                }
                                CartMenuAction.Dismiss -> Unit
                                else -> onAction(CartAction.FromMenu(action))
                            }
                        }
                )
            }
        }
        Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
        Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.large),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Row(
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both tooltip flags are held here, not inside the tooltips, so the checkout
                    // button can hide both before leaving.
                    InfoTooltip(priceTooltipVisible, AppTheme.colors.primary, AppTheme.colors.onPrimary) {
                        CartTotalPrice(state)
                    }
                    // When a non-null originalTotal exists, it is formatted with the same currency
                    // and struck through next to the current total.
                    val originalTotal = state.originalTotal
                    if (originalTotal != null) {
                        Text(
                                text = formatPrice(originalTotal.toDouble(), currency),
                                color = AppTheme.colors.textSecondary,
                                textDecoration = TextDecoration.LineThrough
                        )
                    }
                }
                InfoTooltip(itemsTooltipVisible, AppTheme.colors.textSecondary, AppTheme.colors.onPrimary) {
                    CartItemsCount(state)
                }
            }
            // Both tooltips are hidden first. Then the event and the action are sent in that
            // order, and the action carries the state as it was when this lambda was created.
            PrimaryButton(
                    onClick = {
                        priceTooltipVisible.value = false
                        itemsTooltipVisible.value = false
                        onEvent(CartEvent.CheckoutClicked)
                        onAction(CartAction.Checkout(state))
                    },
                    text = stringResource(R.string.checkout)
            )
        }
        Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
        // The banner gets the raw cart items rather than the entries. Its repository, cart manager
        // and logger come from Koin defaults.
        DiscountBanner(
                cartItems = state.cartItems,
                onAddMoreClick = { onAction(CartAction.AddMore) },
                onInfoClick = { onAction(CartAction.ShowDiscountInfo(it)) }
        )
        if (state.showTabs) {
            Column(
                    modifier =
                            Modifier.fillMaxWidth()
                                    .background(AppTheme.colors.background, RectangleShape)
                                    .padding(horizontal = AppTheme.spacing.large)
            ) {
                Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
                // The All tab counts as selected only when selectedTab is exactly CartTab.All.
                // Both tab clicks are reported as events, and the new tab comes back in a later
                // state.
                CartFilterTabs(
                        isAllSelected = selectedTab == CartTab.All,
                        itemsCount = state.itemsCount,
                        onAllClick = { onEvent(CartEvent.AllTabClicked) },
                        onFilteredClick = { onEvent(CartEvent.FilteredTabClicked) }
                )
                Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
            }
        }
        // weight(1f) makes this box fill the rest of the column. The box lets ToastHost sit at the
        // bottom center over the list, using the same toast store the limit checks write to.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            LazyColumn(
                    modifier =
                            Modifier.fillMaxSize()
                                    .background(AppTheme.colors.background, RectangleShape)
                                    .padding(horizontal = AppTheme.spacing.large),
                    state = listState,
                    contentPadding = PaddingValues(vertical = AppTheme.spacing.large),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)
            ) {
                // CartItem chooses the variant by entry type. The edit lambda given here is used
                // only by custom items, since simple items build their own EditItem action.
                items(state.entries) { item ->
                    CartItem(
                            modifier = Modifier,
                            item = item,
                            onEvent = onEvent,
                            onAction = onAction,
                            onEditClick = { onAction(CartAction.EditItem(item)) }
                    )
                }
            }
            ToastHost(toasts, Modifier.align(Alignment.BottomCenter))
        }
    }

    // The confirm callback closes the dialog and then sends ClearCart. The other two callbacks
    // only close it, so cancelling changes nothing.
    if (showClearDialog.value) {
        ConfirmationDialog(
                stringResource(R.string.clear_cart_items_dialog_title),
                stringResource(R.string.clear_cart_items_dialog_positive_button),
                stringResource(R.string.clear_cart_items_dialog_negative_button),
                {
                    showClearDialog.value = false
                    onEvent(CartEvent.ClearCart)
                },
                { showClearDialog.value = false },
                { showClearDialog.value = false }
        )
    }
}

/**
 * The logo sits in the center of a 56dp bar through contentAlignment, and the help button is
 * pinned to the end.
 */
@Composable
fun CartTopBar(
        modifier: Modifier = Modifier,
        appConfig: AppConfigRepository = koinInject(),
        onHelpClick: () -> Unit
) {
    // The injected repository has to be an AppConfigRepositoryImpl, since the cast throws for any
    // other type. When the logo value is null, the built-in drawable is used.
    val logoRes = (appConfig as AppConfigRepositoryImpl).logoRes.value ?: R.drawable.ic_picta_logo
    Box(
            modifier =
                    modifier.fillMaxWidth()
                            .height(56.dp)
                            .background(LocalAppColors.current.background, RectangleShape)
                            .padding(horizontal = LocalAppSpacing.current.large),
            contentAlignment = Alignment.Center
    ) {
        Image(
                painter = painterResource(logoRes),
                contentDescription = null,
                modifier = Modifier.height(32.dp)
        )
        IconButton(onClick = onHelpClick, modifier = Modifier.align(Alignment.CenterEnd)) {
            Icon(Icons.Default.Info, contentDescription = null)
        }
    }
}

/**
 * One card layout serves both entry types. The caller supplies the thumbnail through the image
 * slot. The remembered flags are per card and control the remove, boost and options flows plus the
 * quantity picker passed to the controls.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun CartItemCard(
        modifier: Modifier,
        item: CartEntry,
        onEvent: (CartEvent) -> Unit,
        onAction: (CartAction) -> Unit = {},
        onEditClick: () -> Unit,
        image: @Composable () -> Unit
) {
    val showOptionsSheet = remember { mutableStateOf(false) }
    val showRemoveDialog = remember { mutableStateOf(false) }
    val showBoostDialog = remember { mutableStateOf(false) }
    val menuExpanded = remember { mutableStateOf(false) }
    val showQuantityPicker = remember { mutableStateOf(false) }
    // Only a SimpleItem with the flag set counts as upscalable, so a CustomItem always goes to the
    // plain remove dialog.
    val isUpscalable = (item as? SimpleItem)?.isUpscalable == true
    // Upscalable items first offer a boost instead of a plain removal
    val onRemoveClick = {
        onEvent(CartEvent.RemoveItemClicked)
        if (isUpscalable) {
            showBoostDialog.value = true
        } else {
            showRemoveDialog.value = true
        }
    }
    // The item's toggles (ToggleAction) send the view model's own events.
    val toViewModel = { event: Any? -> onEvent(CartEvent.ViewModelEvent(event as FeaturesCartEvent)) }
    val scope = rememberCoroutineScope()
    // The sheet state is created outside the conditional, so it is kept across openings.
    // skipPartiallyExpanded opens the sheet straight to its full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    Box(
            modifier =
                    modifier.fillMaxWidth()
                            .background(AppTheme.colors.surface, AppTheme.shapes.large)
                            .border(AppTheme.borders.thin, AppTheme.colors.border, AppTheme.shapes.large)
                            .padding(horizontal = AppTheme.spacing.large, vertical = AppTheme.spacing.medium)
    ) {
        Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // The thumbnail takes 35% of the row width and stays square. A tap reports
            // ItemImageClicked before calling the edit callback.
            Box(
                    modifier =
                            Modifier.fillMaxWidth(0.35f)
                                    .aspectRatio(1f)
                                    .singleClickable(
                                            rememberSingleClickHandler {
                                                onEvent(CartEvent.ItemImageClicked(item))
                                                onEditClick()
                                            }
                                    )
            ) {
                image()
            }
            Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)
            ) {
                Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
                        verticalAlignment = Alignment.Top
                ) {
                    if (item.isLowResolution) {
                        Icon(
                                painter = LocalAppIcons.current.warning,
                                contentDescription = null,
                                tint = AppTheme.colors.warning
                        )
                    }
                    // weight(1f) lets the title take the width left between the optional warning
                    // icon and the menu button.
                    Text(
                            text = item.title,
                            modifier = Modifier.weight(1f),
                            fontWeight = FontWeight.SemiBold
                    )
                    Box {
                        IconButton(
                                onClick = { ToggleAction(toViewModel, item, menuExpanded).invoke() },
                                modifier =
                                        Modifier.background(AppTheme.colors.background, AppTheme.shapes.small)
                        ) {
                            Icon(Icons.Default.MoreVert, contentDescription = null)
                        }
                        // Every action closes the menu first. Edit, Remove and Options are handled
                        // in the card, and Remove goes through onRemoveClick so the boost check
                        // applies. Any other action is reported with the item as ItemMenuAction.
                        CartItemMenu(
                                expanded = menuExpanded,
                                isDuplicable = item.isDuplicable,
                                onAction = { action ->
                                    menuExpanded.value = false
                                    when (action) {
                                        CartItemMenuAction.Edit -> onEditClick()
                                        CartItemMenuAction.Remove -> onRemoveClick()
                                        CartItemMenuAction.Options -> showOptionsSheet.value = true
                                        CartItemMenuAction.Dismiss -> Unit
                                        else -> onEvent(CartEvent.ItemMenuAction(item, action))
                                    }
                                }
                        )
                    }
                }
                // On narrow widths the controls wrap onto more lines, and animateContentSize
                // animates height changes, for example when the quantity picker flag changes what
                // the controls show.
                FlowRow(
                        modifier =
                                Modifier.fillMaxWidth()
                                        .animateContentSize()
                                        .padding(end = AppTheme.spacing.small),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
                        itemVerticalAlignment = Alignment.CenterVertically
                ) {
                    // The controls get the same remove handler as the menu, so the boost-or-remove
                    // choice is made in one place.
                    CartItemControls(item, onEvent, onRemoveClick, showQuantityPicker)
                }
            }
        }
    }

    // The confirm callback goes through ToggleAction with this dialog's flag, the forwarder, the
    // item and 3. The other two callbacks only close the dialog without removing anything.
    if (showRemoveDialog.value) {
        ConfirmationDialog(
                stringResource(R.string.remove_item_modal_title),
                stringResource(R.string.remove_item_modal_positive_button),
                stringResource(R.string.remove_item_modal_negative_button),
                { ToggleAction(showRemoveDialog, toViewModel, item, 3).invoke() },
                { showRemoveDialog.value = false },
                { showRemoveDialog.value = false }
        )
    }
    if (showBoostDialog.value) {
        // The first callback closes the dialog and sends both the boost event and the BoostItem
        // action. The second goes through ToggleAction with this flag, the forwarder, the item and
        // 0. The last only closes the dialog.
        IllustratedDialog(
                painterResource(R.drawable.icon_delete_upscalable_item_from_cart),
                stringResource(R.string.cart_boost_modal_title),
                stringResource(R.string.cart_boost_modal_subtitle),
                stringResource(R.string.cart_boost_modal_boost_button),
                stringResource(R.string.cart_boost_modal_remove_button),
                {
                    showBoostDialog.value = false
                    onEvent(CartEvent.BoostItemClicked(item))
                    onAction(CartAction.BoostItem(item))
                },
                { ToggleAction(showBoostDialog, toViewModel, item, 0).invoke() },
                { showBoostDialog.value = false }
        )
    }
    // The sheet exists only while the flag is true, and a dismiss request clears the flag. The
    // sheet content gets the flag, the sheet state and the card's scope.
    if (showOptionsSheet.value) {
        ModalBottomSheet(
                onDismissRequest = { showOptionsSheet.value = false },
                sheetState = sheetState,
                containerColor = AppTheme.colors.surface,
                contentColor = AppTheme.colors.onSurface
        ) {
            CartItemOptionsSheet(item, sheetState, scope, showOptionsSheet, onEvent)
        }
    }
}

/**
 * A skeleton with the card's proportions: a 35%-wide square image, a title bar with a 40dp menu
 * square, a half-width bar and a last row split 2:1 by weight.
 */
@Composable
fun CartItemPlaceholder() {
    Row(
            modifier =
                    Modifier.fillMaxWidth()
                            .background(AppTheme.colors.surface, AppTheme.shapes.medium)
                            .padding(AppTheme.spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.fillMaxWidth(0.35f).aspectRatio(1f).shimmer(AppTheme.shapes.small))
        Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)
        ) {
            Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.weight(1f, true).height(24.dp).shimmer(AppTheme.shapes.small))
                Box(modifier = Modifier.size(40.dp).shimmer(AppTheme.shapes.small))
            }
            Box(modifier = Modifier.fillMaxWidth(0.5f).height(40.dp).shimmer(AppTheme.shapes.medium))
            Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.weight(1f, true).height(40.dp).shimmer(AppTheme.shapes.medium))
                Box(modifier = Modifier.weight(0.5f, true).height(24.dp).shimmer(AppTheme.shapes.medium))
            }
        }
    }
}

/**
 * The menu only reads expanded. A tap outside sends Dismiss through onAction, so closing is up to
 * the caller.
 */
@Composable
fun CartItemMenu(
        expanded: MutableState<Boolean>,
        isDuplicable: Boolean,
        onAction: (CartItemMenuAction) -> Unit
) {
    DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { onAction(CartItemMenuAction.Dismiss) },
            shape = LocalAppShapes.current.small,
            containerColor = LocalAppColors.current.surface
    ) {
        CartItemMenuItems(isDuplicable, onAction)
    }
}

/**
 * Custom items get the caller's edit callback but no onAction, so CartItemCard falls back to its
 * empty default for them. An entry of any other type draws nothing here.
 */
@Composable
fun CartItem(
        modifier: Modifier,
        item: CartEntry,
        onEvent: (CartEvent) -> Unit,
        onAction: (CartAction) -> Unit,
        onEditClick: () -> Unit
) {
    when (item) {
        is SimpleItem -> SimpleCartItem(modifier, item, onEvent, onAction)
        is CustomItem -> CustomCartItem(modifier, item, onEvent, onEditClick)
    }
}

/**
 * Copies the screen layout with shimmer blocks: title and menu, totals and button, a 56dp banner
 * bar, and a list of one placeholder card with scrolling turned off.
 */
@Composable
fun CartScreenPlaceholder(modifier: Modifier = Modifier) {
    Column(
            modifier = modifier.fillMaxSize().background(AppTheme.colors.surface, RectangleShape),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)
    ) {
        Row(
                modifier =
                        Modifier.fillMaxWidth()
                                .padding(top = AppTheme.spacing.large)
                                .padding(horizontal = AppTheme.spacing.large),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.height(32.dp).fillMaxWidth(0.3f).shimmer(AppTheme.shapes.small))
            Box(modifier = Modifier.size(48.dp).shimmer(AppTheme.shapes.circle))
        }
        Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.large),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall)) {
                Box(modifier = Modifier.height(24.dp).width(100.dp).shimmer(AppTheme.shapes.small))
                Box(modifier = Modifier.height(16.dp).width(80.dp).shimmer(AppTheme.shapes.small))
            }
            Box(modifier = Modifier.height(48.dp).width(120.dp).shimmer(AppTheme.shapes.medium))
        }
        Box(
                modifier =
                        Modifier.fillMaxWidth()
                                .padding(horizontal = AppTheme.spacing.large)
                                .height(56.dp)
                                .shimmer(AppTheme.shapes.medium)
        )
        LazyColumn(
                modifier =
                        Modifier.fillMaxWidth()
                                .weight(1f)
                                .background(AppTheme.colors.background, RectangleShape)
                                .padding(horizontal = AppTheme.spacing.large),
                contentPadding = PaddingValues(vertical = AppTheme.spacing.large),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
                userScrollEnabled = false
        ) {
            item { CartItemPlaceholder() }
        }
    }
}

/**
 * Like CartItemMenu, this menu only reads the shared flag and sends Dismiss when tapped outside,
 * leaving the caller to close it.
 */
@Composable
fun CartMenu(expanded: MutableState<Boolean>, onAction: (CartMenuAction) -> Unit) {
    DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { onAction(CartMenuAction.Dismiss) },
            shape = LocalAppShapes.current.small,
            containerColor = LocalAppColors.current.surface
    ) {
        CartMenuItems(onAction)
    }
}

/**
 * No onAction is passed, so every CartAction the card would send for a custom item is dropped by
 * the default empty lambda. Edit requests go through the caller's callback instead.
 */
@Composable
fun CustomCartItem(
        modifier: Modifier,
        cartItem: CustomItem,
        onEvent: (CartEvent) -> Unit,
        onEditClick: () -> Unit
) {
    CartItemCard(
            modifier = modifier,
            item = cartItem,
            onEvent = onEvent,
            onEditClick = onEditClick
    ) {
        CustomItemThumbnail(cartItem)
    }
}

/**
 * Hosts the banner View inside Compose. The factory builds it once through
 * DiscountPriceHeaderFactory with mode 0 and casts the result to DiscountPriceHeader. The update
 * block runs after creation and again on recompositions with new values, using the same factory
 * with mode 1 on the existing header. Release does nothing.
 */
@Composable
fun DiscountBanner(
        modifier: Modifier = Modifier,
        cartItems: List<CartItem>,
        productsRepository: ProductsRepository = koinInject(),
        cartManager: CartManager = koinInject(),
        analytics: AnalyticsEventLogger = koinInject(),
        onAddMoreClick: () -> Unit,
        onInfoClick: (DropProgress?) -> Unit
) {
    AndroidView(
            factory = { context ->
                DiscountPriceHeaderFactory(productsRepository, cartManager, analytics, cartItems, onAddMoreClick, onInfoClick, 0)(context) as DiscountPriceHeader
            },
            modifier = modifier.fillMaxWidth(),
            onRelease = {},
            update = { header ->
                DiscountPriceHeaderFactory(productsRepository, cartManager, analytics, cartItems, onAddMoreClick, onInfoClick, 1)(header)
            }
    )
}

/**
 * The density comes from the composition and is passed down together with the constraints scope
 * that BoxWithConstraints opens for ItemInfoContent.
 */
@Composable
fun ItemInfoLayout(itemInfo: ItemInfo, modifier: Modifier, content: @Composable () -> Unit) {
    val density = LocalDensity.current
    BoxWithConstraints(modifier = modifier) {
        ItemInfoContent(itemInfo, density, modifier, content)
    }
}

/**
 * Draws the overlay with drawOverlay in the canvas's draw scope, over a transparent background.
 */
@Composable
fun OverlayCanvas(modifier: Modifier, overlay: OverlayInfo) {
    Canvas(modifier = modifier.background(Color.Transparent, RectangleShape)) {
        drawOverlay(overlay)
    }
}

/**
 * Unlike the custom variant, this one passes onAction through, so the boost and edit actions from
 * the card reach the caller. The context is read here because the thumbnail is given it directly.
 */
@Composable
fun SimpleCartItem(
        modifier: Modifier,
        cartItem: SimpleItem,
        onEvent: (CartEvent) -> Unit,
        onAction: (CartAction) -> Unit
) {
    val context = LocalContext.current
    CartItemCard(
            modifier = modifier,
            item = cartItem,
            onEvent = onEvent,
            onAction = onAction,
            onEditClick = { onAction(CartAction.EditItem(cartItem)) }
    ) {
        SimpleItemThumbnail(cartItem, context)
    }
}

/**
 * Checks the tiers in order. The first tier with an open upper bound returns LastDrop at once, so
 * any count not inside an earlier closed range reaches it. With tiers (1,4), (5,9), (10,null): 3
 * gives UpdateProgress 0, 7 gives FirstDrop 1 and 12 gives LastDrop 2. An empty list, or a count
 * outside every closed range when no open tier exists, returns the default UpdateProgress at 0.
 */
fun getDropProgress(count: Int, drops: List<Pair<Int, Int?>>): DropProgress {
    val size = drops.size
    val progress = DropProgress(DropType.UpdateProgress, 0)
    for (index in 0 until size) {
        if (drops[index].second == null) {
            return DropProgress(DropType.LastDrop, index)
        }
        val from = drops[index].first
        val to = drops[index].second!!
        if (count <= to && from <= count) {
            return when (index) {
                0 -> DropProgress(DropType.UpdateProgress, index)
                1 -> DropProgress(DropType.FirstDrop, index)
                else -> DropProgress(DropType.IntermediateDrop, index)
            }
        }
    }
    return progress
}

/**
 * The property is found by the name "translationX" and animated from the view's current value to
 * the target, 200 ms by default. The function returns at once while the animation keeps running.
 */
fun animateTranslationX(view: View, translationX: Float, duration: Long = 200L) {
    val animator = ObjectAnimator.ofFloat(view, "translationX", translationX)
    animator.duration = duration
    animator.start()
}

/**
 * The tiers of the "print_4x6" product drive the whole banner. No tiers means an early return that
 * leaves visibility and the stored progress alone. A zero quantity or missing savings hides the
 * header and clears the shared progress. Otherwise the listeners are rebound, the view is updated
 * only when count or savings changed, and the shared progress is logged and replaced.
 */
fun updateDiscountHeader(
        productsRepository: ProductsRepository,
        cartManager: CartManager,
        analytics: AnalyticsEventLogger,
        cartItems: List<CartItem>,
        header: DiscountPriceHeader,
        onAddMoreClick: () -> Unit,
        onInfoClick: (DropProgress?) -> Unit
) {
    // The repository has to be a ProductsRepositoryImpl, since the cast throws for any other type.
    val repository = productsRepository as ProductsRepositoryImpl
    val priceDrops: List<Pair<Int, Int?>> =
            repository.products.value?.findProduct("print_4x6")?.let { product ->
                product.pricing.tiers.map { Pair(it.from, it.to) }
            }
                    ?: emptyList()
    if (priceDrops.isEmpty()) {
        return
    }
    // takeIf turns a total of zero into null, so an empty or unrelated cart drops to the hide
    // branch at the end.
    val quantity =
            cartItems.filter { it.productId == "print_4x6" }.sumOf { it.quantity }.takeIf { it > 0 }
    if (quantity != null) {
        val visibility = header.visibility
        val binding = header.binding
        if (visibility != View.VISIBLE) {
            header.visibility = View.VISIBLE
        }
        val products = repository.products.value
        // Savings are the difference between the first tier's price and the unit price at this
        // quantity, times the quantity. For example, (0.50 - 0.40) * 10 = 1.0. kotlin.math.round
        // rounds half to even, so 2.5 becomes 2.0. If the first tier has no price, requireNotNull
        // throws.
        val savings =
                if (products != null) {
                    val basePrice =
                            products.products
                                    .firstOrNull { it.id == "print_4x6" }
                                    ?.pricing
                                    ?.tiers
                                    ?.firstOrNull()
                                    ?.price
                    requireNotNull(basePrice)
                    round((basePrice.toDouble() - products.unitPriceFor("print_4x6", quantity)) * quantity)
                } else {
                    null
                }
        // The listeners are replaced on every call. Each logs its analytics event first. The info
        // action reads cartManager.lastDropProgress when tapped, not the value at binding time.
        header.setAddMoreAction {
            analytics.logDiscountBannerAddMoreClick()
            onAddMoreClick()
        }
        header.setInfoAction {
            analytics.logDiscountBannerInfoClick()
            onInfoClick(cartManager.lastDropProgress)
        }
        header.setOnCoinClicked { analytics.logDiscountBannerCoinClick() }
        // The header's own tiers, read further down for headerProgress, are set before that read.
        header.setPriceDrops(priceDrops)
        if (savings != null) {
            val savingsValue = savings.toDouble()
            header.visibility = View.VISIBLE
            // The new progress is compared with the one kept in CartManager from the previous
            // call. A same index gives Idle, a lower index gives Idle, and no previous value or a
            // higher index picks a transition by type. From UpdateProgress 0 to FirstDrop 1 gives
            // ProgressToFirst; from FirstDrop 1 to IntermediateDrop 2 gives
            // IntermediateToIntermediate; from nothing to LastDrop gives ProgressToLast.
            val progress = getDropProgress(quantity, priceDrops)
            val type = progress.type
            val index = progress.index
            val previous = cartManager.lastDropProgress
            // Pick the transition between the previously shown drop and the new one
            val animation =
                    if (previous != null && previous.index == index) {
                        DropAnimation.Idle
                    } else if (previous == null || previous.index < index) {
                        if (type == DropType.LastDrop &&
                                        (previous?.type == DropType.UpdateProgress || previous?.type == null)
                        ) {
                            DropAnimation.ProgressToLast
                        } else if (type == DropType.LastDrop &&
                                        (previous?.type == DropType.IntermediateDrop ||
                                                previous?.type == DropType.FirstDrop)
                        ) {
                            DropAnimation.FirstOrIntermediateToLast
                        } else if (type == DropType.IntermediateDrop && previous?.type == DropType.FirstDrop) {
                            DropAnimation.IntermediateToIntermediate
                        } else if (type == DropType.IntermediateDrop &&
                                        previous?.type == DropType.IntermediateDrop &&
                                        (previous == null || index != previous.index)
                        ) {
                            DropAnimation.IntermediateToIntermediate
                        } else if (type == DropType.FirstDrop) {
                            DropAnimation.ProgressToFirst
                        } else if (type == DropType.IntermediateDrop &&
                                        previous?.type == DropType.UpdateProgress
                        ) {
                            DropAnimation.ProgressToFirst
                        } else {
                            DropAnimation.Idle
                        }
                    } else {
                        DropAnimation.Idle
                    }
            Timber.d("needToAnimateNew: $animation")
            // Savings are compared as floats. When both count and savings match the header's last
            // values, no view is touched, but the analytics and the shared progress below still
            // update.
            val unchanged =
                    header.lastCount == quantity && header.lastSavings?.toFloat() == savingsValue.toFloat()
            if (!unchanged) {
                header.lastCount = quantity
                header.lastSavings = savingsValue
                header.currentCount = quantity
                val headerProgress = getDropProgress(quantity, header.priceDrops)
                val headerType = headerProgress.type
                val headerIndex = headerProgress.index
                val isFirstUpdate = header.isFirstUpdate
                Timber.d("updateHeaderPrice: state: $animation, isFirstUpdate: $isFirstUpdate")
                when (headerType) {
                    // The bar's maximum is one more than the tier's upper bound. With tier (1,4)
                    // and a count of 3, the maximum is 5 and 2 items are left until the drop. That
                    // number fills the left-until-drop text.
                    DropType.UpdateProgress -> {
                        val dropTo = requireNotNull(header.priceDrops[headerIndex].second)
                        val previousHeaderProgress = header.lastDropProgress
                        // True only when an earlier header progress exists with a different type,
                        // as when the count falls back from a drop into the progress stage.
                        val typeChanged =
                                previousHeaderProgress?.type != null &&
                                        previousHeaderProgress.type != headerType
                        Timber.d("updateProgress: $dropTo")
                        val progressBar = binding.progressBar
                        val coinAnimation = binding.coinAnimation
                        val max = dropTo + 1
                        progressBar.max = max
                        progressBar.visibility = View.VISIBLE
                        header.isProgressFilled = false
                        header.itemsLeftUntilDrop = max - header.currentCount
                        val leftUntilDropText = binding.leftUntilDropText
                        leftUntilDropText.visibility = View.VISIBLE
                        leftUntilDropText.text =
                                leftUntilDropText.resources.getString(
                                        R.string.cart_discount_price_header_left_until_price_drop,
                                        header.itemsLeftUntilDrop
                                )
                        // Going back to the progress stage clears what the drop stages left
                        // behind. It strips the animator's listeners, drops pending handler work,
                        // cancels the coin, collapses the bar's width, hides every overlay view
                        // and slides each one back to translationX 0.
                        if (typeChanged) {
                            header.progressAnimator?.let { animator ->
                                animator.removeAllUpdateListeners()
                                animator.removeAllListeners()
                            }
                            // A null token makes removeCallbacksAndMessages drop every callback
                            // and message pending on that handler.
                            progressBar.handler?.removeCallbacksAndMessages(null)
                            coinAnimation.cancelAnimation()
                            val progressView: View = binding.progressBar
                            progressView.visibility = View.INVISIBLE
                            progressView.layoutParams.width = 0
                            progressBar.visibility = View.VISIBLE
                            val priceDropAnimation = binding.priceDropAnimation
                            val oldPriceText = binding.oldPriceText
                            val newPriceText = binding.newPriceText
                            val sparkleAnimation = binding.sparkleAnimation
                            val highlightAnimation = binding.highlightAnimation
                            if (priceDropAnimation.isAnimating) {
                                priceDropAnimation.cancelAnimation()
                            }
                            listOf<View>(
                                            coinAnimation,
                                            highlightAnimation,
                                            sparkleAnimation,
                                            priceDropAnimation,
                                            newPriceText,
                                            oldPriceText
                                    )
                                    .forEach { it.visibility = View.INVISIBLE }
                            listOf<View>(
                                            coinAnimation,
                                            highlightAnimation,
                                            sparkleAnimation,
                                            binding.priceContainer,
                                            oldPriceText,
                                            newPriceText,
                                            priceDropAnimation
                                    )
                                    .forEach { animateTranslationX(it, 0.0f) }
                        }
                        binding.lastDropLabel.visibility = View.GONE
                        // The last-drop label is hidden for the progress stage, and the bar
                        // animates to the raw quantity against the maximum set above.
                        progressBar.setProgress(quantity, true)
                    }
                    DropType.FirstDrop, DropType.IntermediateDrop -> {
                        val previousHeaderProgress = header.lastDropProgress
                        // The bar is animated only when coming from the progress stage or with no
                        // earlier header progress, so moving between drop tiers leaves it alone.
                        if (previousHeaderProgress?.type == DropType.UpdateProgress ||
                                        previousHeaderProgress == null
                        ) {
                            binding.progressBar.setProgress(quantity, true)
                        }
                        // On the first update, unless the transition is ProgressToFirst or
                        // IntermediateToIntermediate, price and drop target are set with no
                        // animation.
                        if (header.isFirstUpdate &&
                                        animation != DropAnimation.ProgressToFirst &&
                                        animation != DropAnimation.IntermediateToIntermediate
                        ) {
                            header.setPrice(savingsValue)
                            header.setDropTarget(
                                    headerProgress,
                                    requireNotNull(header.priceDrops[headerIndex].second)
                            )
                        } else {
                            // IntermediateToIntermediate sets the values and plays the drop
                            // animation, then goes on to the first-update or later-update steps
                            // below.
                            if (animation == DropAnimation.IntermediateToIntermediate) {
                                Timber.d("test: IntermediateToIntermediate")
                                header.setPrice(savingsValue)
                                header.setDropTarget(
                                        headerProgress,
                                        requireNotNull(header.priceDrops[headerIndex].second)
                                )
                                header.playPriceDropAnimation(true)
                            }
                            // On the first update the bar fills to its maximum and the price
                            // animates 500 ms later. Later updates animate price and target at
                            // once, and show the last-drop label only if the header's previous
                            // stage was LastDrop.
                            if (header.isFirstUpdate) {
                                val progressBar = binding.progressBar
                                progressBar.setProgress(progressBar.max, true)
                                header.runDelayed(500L) { header.animatePrice(savingsValue, false) }
                            } else {
                                if (header.lastDropProgress?.type == DropType.LastDrop) {
                                    binding.lastDropLabel.visibility = View.VISIBLE
                                }
                                header.animatePrice(savingsValue, false)
                                header.animateDropTarget(
                                        headerProgress,
                                        requireNotNull(header.priceDrops[headerIndex].second)
                                )
                            }
                        }
                    }
                    DropType.LastDrop -> {
                        // A first update with no transition shows the price at once.
                        // ProgressToLast fills the bar, animates the price at 500 ms and shows the
                        // last-drop state at 3000 ms. The other paths either play the drop
                        // animation or, when the drop is not new, show the last-drop state
                        // directly.
                        if (header.isFirstUpdate && animation == DropAnimation.Idle) {
                            header.setPrice(savingsValue)
                            binding.lastDropLabel.visibility = View.GONE
                        } else {
                            when (animation) {
                                DropAnimation.ProgressToLast -> {
                                    val progressBar = binding.progressBar
                                    progressBar.setProgress(progressBar.max, true)
                                    header.runDelayed(500L) { header.animatePrice(savingsValue, true) }
                                    header.runDelayed(3000L) { header.showLastDropState() }
                                }
                                DropAnimation.FirstOrIntermediateToLast -> {
                                    header.setPrice(savingsValue)
                                    header.playPriceDropAnimation(true)
                                    binding.lastDropLabel.visibility = View.GONE
                                }
                                else -> {
                                    binding.lastDropLabel.visibility = View.GONE
                                    header.animatePrice(savingsValue, true)
                                    if (header.isNewDrop(headerProgress)) {
                                        header.playPriceDropAnimation(false)
                                    } else {
                                        header.showLastDropState()
                                    }
                                    binding.lastDropLabel.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
                // Stored after the branches so the next call's typeChanged and earlier-stage
                // checks compare with this stage. The first-update flag is cleared through
                // runDelayed with 1000 ms, so calls within that window still take the first-update
                // paths.
                header.lastDropProgress = headerProgress
                header.runDelayed(1000L) { header.isFirstUpdate = false }
            }
            val lastProgress = cartManager.lastDropProgress
            val lastType = lastProgress?.type
            // Leaving the progress stage logs the first-step event with the first tier's bounds,
            // and an open upper bound is sent as 0. Any other index change, including a drop to a
            // lower tier, logs the step event with the last tier's start. With tiers (1,4), (5,9),
            // (10,null), going from 3 to 5 logs from 1 and to 4, and going from 5 to 10 logs tier
            // 10.
            if (lastType == DropType.UpdateProgress && type != DropType.UpdateProgress) {
                val firstTierFrom = priceDrops.first().first
                val firstTierTo = priceDrops.first().second ?: 0
                // Both events go straight through the implementation's eventTracker, so the logger
                // has to be an AnalyticsEventLoggerImpl or the cast throws.
                val logger = analytics as AnalyticsEventLoggerImpl
                val params =
                        mapOf(
                                "discountedProductCount" to quantity,
                                "firstTierFrom" to firstTierFrom,
                                "firstTierTo" to firstTierTo
                        )
                logger.eventTracker.logEvent("ui_discount_banner_first_step_changed", params)
            } else if (lastProgress != null && index != lastProgress.index) {
                val maxDiscountedProductTier = priceDrops.last().first
                val logger = analytics as AnalyticsEventLoggerImpl
                val params =
                        mapOf(
                                "discountedProductCount" to quantity,
                                "maxDiscountedProductTier" to maxDiscountedProductTier
                        )
                logger.eventTracker.logEvent("ui_discount_banner_step_changed", params)
            }
            // The new progress becomes the baseline for the next call's transition choice and for
            // the info action.
            cartManager.lastDropProgress = progress
            return
        }
    }
    // Also reached when savings could not be computed. Clearing the shared progress means the
    // banner's next appearance treats the earlier stage as absent.
    header.visibility = View.GONE
    cartManager.lastDropProgress = null
}
