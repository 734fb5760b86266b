/*
 * Draws the order details screen in Compose: the order card, the payment recaps, the footer
 * actions, a loading skeleton, and two modal bottom sheets, one for the pickup store map and one
 * for the order details content. The composables take plain values or screen state and report user
 * actions upward through an onEvent callback, never changing order data themselves. Visibility
 * flags in the state (showStore, showReorder, showRefund, hideRefundInfo and others) decide which
 * sections appear. Each sheet is shown while a caller-owned MutableState<Boolean> is true, and
 * dismissing the sheet sets that state to false. Colors, spacing and type come from the AppTheme
 * and LocalApp* design tokens.
 */
@file:JvmName("OrderDetailsKt")

package app.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.checkout6.CheckoutFormatter
import app.crosssell.ProductPricing
import app.designsystem.LocalAppColors
import app.designsystem.LocalAppDimensions
import app.designsystem.LocalAppShapes
import app.designsystem.LocalAppSpacing
import app.designsystem.LocalAppTypography
import app.map.createStoreMarkerIcon
import app.map.loadMapStyle
import app.order.domain.OrderDetails
import app.order.status.OrderStatus
import app.orders2.SuccessState as InfoBottomSheetContent
import app.orders2.InfoBottomSheetContent as OrderDetailsScreenState
import app.orders2.OrderRefundStatus as RefundStep
import app.store.model.StoreDomainModel
import app.store.model.OpeningHoursDomainModel as StoreHours
import app.store.model.StoreOpeningStatus
import app.functions.SwitchLambda
import app.ui.compose2.ComposeComponents
import app.ui.theme.AppIcons
import app.ui.theme.AppTheme
import app.ui.util.InfoBanner
import app.ui.util.clickableNoRipple
import app.ui.util.rememberDebouncedClick
import app.ui.util.skeleton
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.rememberCameraPositionState
import com.quarera.pelredor.cvs.R
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Top-level value holding a composableLambdaInstance built around SwitchLambda with fixed
 * arguments; it is created once when the file's class is loaded, not per composition.
 */
val composableLambda = composableLambdaInstance(-52404487, false, SwitchLambda(4))

@Composable
private fun renderClosedLabel(label: String) {
    // The prefix is drawn in the error color and the formatted suffix in the base card color. A
    // single space joins the two parts, so the resource strings should not carry their own edge
    // spaces.
    Text(
        text = buildAnnotatedString {
            // The SpanStyle color overrides the Text's card color only for the prefix span.
            withStyle(style = SpanStyle(color = LocalAppColors.current.errorForeground)) {
                append(stringResource(R.string.order_details_closed_label_prefix))
            }
            append(" ")
            append(stringResource(R.string.order_details_closed_label_suffix, label))
        },
        color = LocalAppColors.current.card,
        fontWeight = FontWeight.Light,
    )
}

/**
 * Same layout as renderClosedLabel, but the prefix uses the success color. The two functions are
 * kept apart so the header can pick one by the store's open or closed flag.
 */
@Composable
private fun renderOpenLabel(label: String) {
    Text(
        text = buildAnnotatedString {
            withStyle(style = SpanStyle(color = LocalAppColors.current.success)) {
                append(stringResource(R.string.order_details_open_label_prefix))
            }
            append(" ")
            append(stringResource(R.string.order_details_open_label_suffix, label))
        },
        color = LocalAppColors.current.card,
        fontWeight = FontWeight.Light,
    )
}

@Composable
private fun renderOpeningHours(hours: List<StoreHours>?) {
    // The map result is discarded, so the call is used only to emit one Row per entry. A null list
    // draws nothing, and an empty list draws nothing as well.
    hours?.map {
        // it.day must be an ISO date such as 2024-03-05. If it is not, LocalDate.parse throws
        // DateTimeParseException and composition fails. Only the weekday of the parsed date is
        // kept.
        val dayIndex = LocalDate.parse(it.day, DateTimeFormatter.ISO_LOCAL_DATE).dayOfWeek
        // Today is taken from the system clock in the default time zone, not the store's zone.
        // Every row whose date falls on the same weekday as today is drawn in bold.
        val isToday = dayIndex == LocalDate.now().dayOfWeek

        val fontWeight = if (isToday) FontWeight.Bold else FontWeight.Normal
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = LocalAppSpacing.current.small),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Day name, e.g. MONDAY -> Monday
            Text(
                text = it.weekDay.name.lowercase(Locale.ROOT).replaceFirstChar { c -> c.titlecase(Locale.ROOT) },
                color = LocalAppColors.current.card,
                fontWeight = fontWeight,
                style = LocalAppTypography.current.caption,
            )
            // Opening and closing times are each formatted by ProductPricing.formatHour and placed
            // into a single string resource.
            Text(
                text = stringResource(R.string.order_details_open_hours, ProductPricing.formatHour(it.openTime), ProductPricing.formatHour(it.closeTime)),
                color = LocalAppColors.current.card,
                fontWeight = fontWeight,
                style = LocalAppTypography.current.caption,
            )
        }
    }
}

/**
 * The footer card always offers reorder. It offers a refund request only when showRefund is true.
 * Both buttons send events that carry orderId and orderStatus so the handler knows which order was
 * acted on.
 */
@Composable
fun renderFooterActions(
    modifier: Modifier = Modifier,
    itemCount: Int,
    title: String?,
    orderId: String,
    orderStatus: String,
    showRefund: Boolean,
    onEvent: (InfoBottomSheetContent.Event) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth()
            .background(LocalAppColors.current.surface, LocalAppShapes.current.large)
            .padding(LocalAppSpacing.current.large),
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.small),
    ) {
        Text(
            text = stringResource(R.string.order_details_footer_title),
            color = LocalAppColors.current.card,
            fontWeight = FontWeight.Medium,
            style = LocalAppTypography.current.title,
        )
        // Reorder events carry itemCount along with the order identifiers.
        ComposeComponents.outlinedButton(
            onClick = { onEvent(InfoBottomSheetContent.Event.OnReorderClicked(orderId, orderStatus, itemCount)) },
            modifier = Modifier.fillMaxWidth(),
            text = pluralStringResource(R.plurals.order_details_reorder, itemCount, itemCount),
        )
        if (showRefund) {
            ComposeComponents.textButton(
                onClick = { onEvent(InfoBottomSheetContent.Event.OnRefundClicked(title, orderId, orderStatus)) },
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.order_details_request_refund_button_label),
            )
        }
    }
}

/**
 * The card shows the item summary, the status title and subtitle, and then optional banner, store,
 * refund-progress and reorder sections in that fixed order. Tapping anywhere on the card sends
 * OnOrderClicked with the whole state, debounced so that rapid taps do not send repeated events.
 */
@Composable
fun renderOrderCard(modifier: Modifier = Modifier, state: InfoBottomSheetContent, onEvent: (InfoBottomSheetContent.Event) -> Unit) {
    val status = state.status
    // Precondition: state.orderDetails must be non-null when this card is shown. The !! throws
    // otherwise.
    val order = state.orderDetails!!
    val storeInfo = order.store
    // rememberDebouncedClick wraps the handler. The card uses clickableNoRipple, so a tap gives no
    // ripple feedback.
    val onCardClick = rememberDebouncedClick { onEvent(InfoBottomSheetContent.Event.OnOrderClicked(state)) }
    Column(
        modifier = modifier.clickableNoRipple(onCardClick).fillMaxWidth()
            .background(LocalAppColors.current.surface, LocalAppShapes.current.large)
            .padding(LocalAppSpacing.current.large),
    ) {
        // The displayed total is the discounted total when present, otherwise the full total, plus
        // taxes in both cases. For example, total 20.0, discountedTotal 15.0 and taxes 1.5 give
        // 16.5. With discountedTotal null the same numbers give 21.5.
        val price = order.price
        // previewUrls keeps at most the first three items, in reverse order: items a, b, c, d
        // become c, b, a. An order with no items passes an empty list.
        renderItemsSummary(
            currency = price.currency,
            total = (price.discountedTotal ?: price.total) + price.taxes,
            count = order.totalQuantity(),
            previewUrls = ArrayList(order.items.take(3).reversed().map { it.previewUrl }),
        )
        Spacer(Modifier.height(AppTheme.spacing.large))
        Text(
            text = stringResource(status.titleRes),
            color = AppTheme.colors.card,
            fontWeight = FontWeight.Medium,
            style = AppTheme.typography.title,
        )
        // The subtitle is hidden only when both conditions hold: hideReadySubtitle is set and the
        // status is READY_FOR_PICKUP. Any other status always shows it.
        if (!(state.hideReadySubtitle && status == OrderStatus.READY_FOR_PICKUP)) {
            Spacer(Modifier.height(AppTheme.spacing.small))
            Text(
                text = buildAnnotatedString {
                    append(stringResource(status.subtitleRes))
                    // The pickup date is appended only when the order has one and showPickupDate
                    // is true. It is formatted in the store's time zone, so the time matches the
                    // store's local clock rather than the device's.
                    val pickupDate = order.pickupDate
                    if (pickupDate != null) {
                        if (state.showPickupDate) {
                            // This span overrides the muted base color so the date stands out from
                            // the subtitle text.
                            withStyle(style = SpanStyle(color = AppTheme.colors.card, fontWeight = FontWeight.Medium)) {
                                append(" " + ProductPricing.formatDateTime(pickupDate, storeInfo.timeZone))
                            }
                        }
                    }
                },
                color = AppTheme.colors.mutedForeground,
            )
        }
        val banner = state.banner
        if (banner != null) {
            Spacer(Modifier.height(AppTheme.spacing.xLarge))
            InfoBanner(banner = banner)
        }
        if (state.showStore) {
            Spacer(Modifier.height(AppTheme.spacing.xLarge))
            // listOfNotNull drops missing address parts before joining them. If three of the four
            // parts are present, the result is those three separated by ", ", with no empty slots
            // or doubled commas.
            val address = storeInfo.address
            // The store row uses a plain clickable, not the debounced one, so a tap here also
            // reaches the card's own click handler only if the row does not consume it.
            renderItemInfo(
                modifier = Modifier.clickable { onEvent(InfoBottomSheetContent.Event.OnStoreClicked) },
                title = storeInfo.displayName(),
                itemInfo = listOfNotNull(address.street, address.city, address.region, address.zipCode).joinToString(", "),
            )
        }
        // The refund section appears whenever state.refund is non-null. Its content does not read
        // the refund value itself.
        if (state.refund != null) {
            Spacer(Modifier.height(AppTheme.spacing.xLarge))
            // The bar is drawn at a fixed half progress over a transparent track. The rounded
            // border background supplies the visible track shape. gapSize 0 and the empty stop
            // indicator remove Material 3's default gap and end dot.
            LinearProgressIndicator(
                progress = { 0.5f },
                modifier = Modifier.fillMaxWidth()
                    .height(AppTheme.dimensions.lineThickness)
                    .background(AppTheme.colors.border, AppTheme.shapes.pill),
                color = AppTheme.colors.progress,
                trackColor = Color.Transparent,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
                drawStopIndicator = {},
            )
            Spacer(Modifier.height(AppTheme.spacing.xSmall))
            Row(modifier = Modifier.fillMaxWidth()) {
                // One label is drawn per RefundStep entry, each given equal width by weight(1f).
                RefundStep.entries.mapIndexed { index, step ->
                    // First step aligned to the start, last to the end, the others centered
                    val textAlign = when (index) {
                        0 -> TextAlign.Start
                        RefundStep.entries.lastIndex -> TextAlign.End
                        else -> TextAlign.Center
                    }
                    Text(
                        text = stringResource(step.labelRes),
                        modifier = Modifier.weight(1f),
                        color = if (step == RefundStep.REFUND_PENDING) LocalAppColors.current.primary else LocalAppColors.current.mutedForeground,
                        fontWeight = if (step == RefundStep.REFUND_PENDING) FontWeight.SemiBold else FontWeight.Normal,
                        textAlign = textAlign,
                        style = LocalAppTypography.current.body,
                    )
                }
            }
        }
        if (state.showReorder) {
            Spacer(Modifier.height(LocalAppSpacing.current.large))
            // The reorder button reports OnCardReorderClicked with the full state. This is a
            // different event from the footer's OnReorderClicked.
            renderReorderButton(
                hideRefundInfo = state.hideRefundInfo,
                itemCount = order.totalQuantity(),
                onClick = { onEvent(InfoBottomSheetContent.Event.OnCardReorderClicked(state)) },
            )
        }
    }
}

/**
 * A bordered row with a bold title and a single-line, ellipsized detail line, followed by a
 * chevron. Clicks come only from the modifier the caller passes in.
 */
@Composable
fun renderItemInfo(modifier: Modifier, title: String, itemInfo: String) {
    Row(
        modifier = modifier.border(1.dp, AppTheme.colors.border, AppTheme.shapes.medium)
            .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the text column take the remaining width so the chevron stays at the
        // row's end however long the text is.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        ) {
            Text(text = title, fontWeight = FontWeight.Medium)
            Text(
                text = itemInfo,
                color = AppTheme.colors.mutedForeground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body,
            )
        }
        Image(
            imageVector = AppTheme.chevronIcon,
            contentDescription = AppTheme.chevronIcon.name,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.primary),
        )
    }
}

/**
 * Summary row: item previews, a pluralized item count, and the total with its currency symbol,
 * followed by a chevron. The total is shown as given, so any tax or discount math is done by the
 * caller.
 */
@Composable
fun renderItemsSummary(modifier: Modifier = Modifier, currency: String, total: Double, count: Int, previewUrls: ArrayList<String>) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ComposeComponents.itemPreviews(previewUrls = previewUrls)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.small),
        ) {
            Text(text = pluralStringResource(R.plurals.checkout_items_quantity, count, count), fontWeight = FontWeight.Medium)
            // The currency code is turned into a symbol and the amount is formatted by
            // CheckoutFormatter before both are placed into a single string resource.
            Text(text = stringResource(
                R.string.checkout_price_with_currency,
                CheckoutFormatter.getCurrencySymbol(currency),
                CheckoutFormatter.formatDouble(total),
            ))
        }
        Icon(
            imageVector = AppTheme.chevronIcon,
            contentDescription = AppTheme.chevronIcon.name,
            tint = LocalAppColors.current.primary,
        )
    }
}

/**
 * Placeholder shown while the order loads. Its blocks follow the shape of the order card, the
 * payment recap and a pair of action buttons, so the layout shifts little once real content
 * replaces it.
 */
@Composable
fun renderLoadingSkeleton() {
    Column(
        modifier = Modifier.fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(AppTheme.colors.background, RectangleShape)
            .padding(AppTheme.spacing.large),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
    ) {
        // Order card placeholder
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(AppTheme.colors.surface, AppTheme.shapes.large)
                .padding(AppTheme.spacing.large),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.large),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.large),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This square block sits where the item previews appear in the loaded card.
                Box(Modifier.size(80.dp).skeleton(AppTheme.shapes.medium))
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.xxSmall),
                ) {
                    Box(Modifier.height(20.dp).fillMaxWidth(0.5f).skeleton(AppTheme.shapes.small))
                    Box(Modifier.height(16.dp).fillMaxWidth(0.3f).skeleton(AppTheme.shapes.small))
                }
            }
            Box(Modifier.height(28.dp).fillMaxWidth(0.6f).skeleton(AppTheme.shapes.small))
            Box(Modifier.height(20.dp).fillMaxWidth(0.8f).skeleton(AppTheme.shapes.small))
            // This thin pill uses the same lineThickness as the refund progress bar.
            Box(Modifier.fillMaxWidth().height(AppTheme.dimensions.lineThickness).skeleton(AppTheme.shapes.pill))
        }
        // Payment recap placeholder
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(AppTheme.colors.surface, AppTheme.shapes.large)
                .padding(AppTheme.spacing.large),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
        ) {
            Box(Modifier.height(28.dp).fillMaxWidth(0.4f).skeleton(AppTheme.shapes.small))
            Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.xxSmall)) {
                Box(Modifier.height(16.dp).fillMaxWidth(0.3f).skeleton(AppTheme.shapes.small))
                Box(Modifier.height(16.dp).fillMaxWidth(0.5f).skeleton(AppTheme.shapes.small))
            }
            Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.xxSmall)) {
                Box(Modifier.height(16.dp).fillMaxWidth(0.3f).skeleton(AppTheme.shapes.small))
                Box(Modifier.height(16.dp).fillMaxWidth(0.5f).skeleton(AppTheme.shapes.small))
            }
        }
        // Buttons placeholder
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        ) {
            // The two placeholder buttons share the row width equally through weight(1f).
            Box(Modifier.weight(1f).height(52.dp).skeleton(AppTheme.shapes.medium))
            Box(Modifier.weight(1f).height(52.dp).skeleton(AppTheme.shapes.medium))
        }
    }
}

/**
 * Payment recap card. The row labelled as the online deposit shows total in the error color. The
 * struck-through due-in-store row shows deposit. The refund notice and refund button appear only
 * when showRefund is true, and the reorder text button is always present.
 */
@Composable
fun renderPaymentRecap(
    modifier: Modifier = Modifier,
    total: Double,
    deposit: Double,
    currency: String,
    count: Int,
    title: String?,
    orderId: String,
    orderStatus: String,
    showRefund: Boolean,
    onEvent: (InfoBottomSheetContent.Event) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth()
            .background(AppTheme.colors.surface, AppTheme.shapes.large)
            .padding(AppTheme.spacing.large),
    ) {
        Text(
            text = stringResource(R.string.order_details_payment_recap_title),
            color = AppTheme.colors.card,
            fontWeight = FontWeight.Medium,
            style = AppTheme.typography.title,
        )
        Spacer(Modifier.height(AppTheme.spacing.medium))
        // The info notice above the amounts is tied to the same flag as the refund button further
        // down.
        if (showRefund) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.xxSmall),
            ) {
                Image(
                    imageVector = AppIcons.Info,
                    contentDescription = AppIcons.Info.name,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.card),
                )
                Text(
                    text = stringResource(R.string.order_details_refund_info_in_payment_section_label),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.card,
                    style = AppTheme.typography.body,
                )
            }
            Spacer(Modifier.height(AppTheme.spacing.small))
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.xxSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.order_details_payment_recap_online_deposit_label),
                    color = AppTheme.colors.errorForeground,
                )
                Image(
                    imageVector = AppIcons.Help,
                    contentDescription = AppIcons.Help.name,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.errorForeground),
                )
            }
            // Both amount texts use the same currency symbol and CheckoutFormatter.formatDouble,
            // so they differ only in the value passed in.
            Text(
                text = stringResource(R.string.order_details_price_with_currency, CheckoutFormatter.getCurrencySymbol(currency), CheckoutFormatter.formatDouble(total)),
                color = AppTheme.colors.errorForeground,
                fontWeight = FontWeight.Medium,
            )
        }
        Spacer(Modifier.height(AppTheme.spacing.small))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // LineThrough marks this label and its amount as struck out. weight(1f) pushes the
            // amount to the row's end.
            Text(
                text = stringResource(R.string.order_details_payment_recap_due_in_store_label),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.mutedForeground,
                textDecoration = TextDecoration.LineThrough,
            )
            Text(
                text = stringResource(R.string.order_details_price_with_currency, CheckoutFormatter.getCurrencySymbol(currency), CheckoutFormatter.formatDouble(deposit)),
                color = AppTheme.colors.mutedForeground,
                textDecoration = TextDecoration.LineThrough,
            )
        }
        Spacer(Modifier.height(AppTheme.spacing.medium))
        if (showRefund) {
            ComposeComponents.primaryButton(
                onClick = { onEvent(InfoBottomSheetContent.Event.OnRefundClicked(title, orderId, orderStatus)) },
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.order_details_request_refund_button_label),
            )
        }
        // This spacer is added even when the refund button is hidden, so the gap above the reorder
        // button is medium plus small in that case.
        Spacer(Modifier.height(AppTheme.spacing.small))
        // Count is used both to choose the plural form and as the format argument, matching the
        // footer's reorder button.
        ComposeComponents.textButton(
            onClick = { onEvent(InfoBottomSheetContent.Event.OnReorderClicked(orderId, orderStatus, count)) },
            modifier = Modifier.fillMaxWidth(),
            text = pluralStringResource(R.plurals.order_details_reorder, count, count),
        )
    }
}

/**
 * Variant of the payment recap with no buttons. The online-deposit row shows total in muted text,
 * and the due-in-store row shows deposit in emphasized text. When showTaxes is true, each label
 * gains a taxes suffix rendered at body font size.
 */
@Composable
fun renderDepositSummary(modifier: Modifier = Modifier, currency: String, total: Double, deposit: Double, showTaxes: Boolean) {
    Column(
        modifier = modifier.fillMaxWidth()
            .background(AppTheme.colors.surface, AppTheme.shapes.large)
            .padding(AppTheme.spacing.large),
    ) {
        Text(
            text = stringResource(R.string.order_details_payment_recap_title),
            color = AppTheme.colors.card,
            fontWeight = FontWeight.Medium,
            style = AppTheme.typography.title,
        )
        Spacer(Modifier.height(AppTheme.spacing.medium))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.xxSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.order_details_payment_recap_online_deposit_label))
                        // The suffix is placed inside a span so its font size can differ from the
                        // label's base style. The leading space sits inside the span as well.
                        if (showTaxes) {
                            withStyle(style = SpanStyle(fontSize = AppTheme.typography.body.fontSize)) {
                                append(" ")
                                append(stringResource(R.string.order_details_payment_recap_online_deposit_taxes_suffix))
                            }
                        }
                    },
                    color = AppTheme.colors.mutedForeground,
                )
                Image(
                    imageVector = AppIcons.HelpOutline,
                    contentDescription = AppIcons.HelpOutline.name,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.mutedForeground),
                )
            }
            Text(
                text = stringResource(R.string.order_details_price_with_currency, CheckoutFormatter.getCurrencySymbol(currency), CheckoutFormatter.formatDouble(total)),
                color = AppTheme.colors.mutedForeground,
            )
        }
        Spacer(Modifier.height(AppTheme.spacing.small))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        ) {
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.order_details_payment_recap_due_in_store_label))
                    // Same pattern as the row above, but it uses the due-in-store taxes suffix
                    // resource.
                    if (showTaxes) {
                        withStyle(style = SpanStyle(fontSize = AppTheme.typography.body.fontSize)) {
                            append(" ")
                            append(stringResource(R.string.order_details_payment_recap_due_in_store_taxes_suffix))
                        }
                    }
                },
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.card,
                fontWeight = FontWeight.Medium,
            )
            Text(
                text = stringResource(R.string.order_details_price_with_currency, CheckoutFormatter.getCurrencySymbol(currency), CheckoutFormatter.formatDouble(deposit)),
                color = AppTheme.colors.card,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

/**
 * A reorder primary button, optionally preceded by a refund info notice that is hidden when
 * hideRefundInfo is true. The Column's spacing puts a large gap between the two only when both are
 * shown.
 */
@Composable
private fun renderReorderButton(modifier: Modifier = Modifier, hideRefundInfo: Boolean, itemCount: Int, onClick: () -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.large),
    ) {
        if (!hideRefundInfo) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xxSmall),
            ) {
                Image(
                    imageVector = AppIcons.Info,
                    contentDescription = AppIcons.Info.name,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(LocalAppColors.current.card),
                )
                Text(
                    text = stringResource(R.string.order_details_refund_info_label),
                    modifier = Modifier.weight(1f),
                    color = LocalAppColors.current.card,
                    style = LocalAppTypography.current.body,
                )
            }
        }
        ComposeComponents.primaryButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            text = pluralStringResource(R.plurals.order_details_reorder, itemCount, itemCount),
        )
    }
}

/**
 * Opens a full-height modal sheet with the pickup store map. Dismissing it sets showMap to false,
 * and the caller must have set showMap to true to display it. The map is centered on the location
 * of the order's store, while the separate store parameter is passed through to the map content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderPickupStore(
    showMap: MutableState<Boolean>,
    scope: CoroutineScope = rememberCoroutineScope(),
    orderDetails: OrderDetails,
    store: StoreDomainModel,
    onEvent: (InfoBottomSheetContent.Event) -> Unit,
) {
    val store1 = orderDetails.store
    val brand = store1.brand
    // This flag is handed to PickupStoreMapContent as a MutableState. The sheet's
    // sheetGesturesEnabled reads its value, so a change made by the content takes effect on the
    // next recomposition.
    val gesturesEnabled = remember { mutableStateOf(true) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // One specific brand value gets its own drawable and a fixed marker label. Every other brand
    // uses the partner drawable and the brand string itself as the label.
    val (markerIconRes, markerLabel) = if (brand == "duanereade") {
        R.drawable.ic_pickup_duanereade_available_24dp to "Riverside Pharmacy"
    } else {
        R.drawable.ic_pickup_store_available_partner_24dp to brand
    }
    val location = store1.location
    val storeLatLng = LatLng(location.latitude, location.longitude)
    // The initializer runs only when the state is first remembered. The camera starts at zoom 15
    // on the store, and a later change to the store's location does not move it.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(storeLatLng, 15f)
    }
    val context = LocalContext.current
    // The marker bitmap is rebuilt only when the drawable resource changes, which avoids
    // recreating it on every recomposition.
    val markerIcon = remember(markerIconRes) { createStoreMarkerIcon(context, markerLabel, markerIconRes) }
    // The map style is loaded once per composition lifetime. loadMapStyle must return non-null, or
    // the !! throws.
    val mapStyle = remember { loadMapStyle(context) }!!
    // Properties are kept in state so the map content can replace them. The map style is set only
    // in this initial value.
    val mapProperties = remember { mutableStateOf(MapProperties(mapStyleOptions = mapStyle)) }
    ModalBottomSheet(
        onDismissRequest = { showMap.value = false },
        sheetState = sheetState,
        sheetGesturesEnabled = gesturesEnabled.value,
        containerColor = LocalAppColors.current.surface,
        contentColor = LocalAppColors.current.card,
        dragHandle = null,
    ) {
        PickupStoreMapContent(
            store = store,
            gesturesEnabled = gesturesEnabled,
            cameraPositionState = cameraPositionState,
            orderDetails = orderDetails,
            markerIconRes = markerIconRes,
            scope = scope,
            sheetState = sheetState,
            showMap = showMap,
            mapProperties = mapProperties,
            storeLatLng = storeLatLng,
            markerIcon = markerIcon,
            onEvent = onEvent,
        )
    }
}

/**
 * A collapsible opening-hours box. Collapsed, the header shows whether the store is open or
 * closed, with the time of the next change. Expanded, it hides that label and lists every day's
 * hours instead. Tapping the header toggles between the two.
 */
@Composable
private fun renderOpeningHoursSection(modifier: Modifier, status: StoreOpeningStatus, hours: List<StoreHours>) {
    // The expanded flag is local to this composition, so it resets to collapsed whenever the
    // section leaves the composition.
    val expanded = remember { mutableStateOf(false) }
    // The chevron rotates to 180 degrees when expanded and back to 0 when collapsed, animating
    // between the two values.
    val rotation = animateFloatAsState(if (expanded.value) 180f else 0f, label = "")
    // animateContentSize animates the height change when the hours list appears or disappears.
    Column(
        modifier = modifier.animateContentSize()
            .border(LocalAppDimensions.current.borderWidth, LocalAppColors.current.border, LocalAppShapes.current.medium)
            .padding(LocalAppSpacing.current.medium),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().clickableNoRipple { expanded.value = !expanded.value },
            horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.order_details_opening_hours),
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.card,
                fontWeight = FontWeight.Medium,
            )
            if (!expanded.value) {
                // Both branches format the same nextChange time. isClosed only decides which label
                // and color are used.
                when (status.isClosed) {
                    false -> renderOpenLabel(label = ProductPricing.formatHour(status.nextChange))
                    true -> renderClosedLabel(label = ProductPricing.formatHour(status.nextChange))
                }
            }
            Image(
                imageVector = AppIcons.ExpandMore,
                contentDescription = AppIcons.ExpandMore.name,
                modifier = Modifier.size(24.dp).rotate(rotation.value),
                colorFilter = ColorFilter.tint(LocalAppColors.current.card),
            )
        }
        if (expanded.value) {
            renderOpeningHours(hours = hours)
        }
    }
}

/**
 * Shows the order details state in a full-height modal sheet. The default sheetState skips the
 * partially expanded stop, so the sheet opens straight to full height. Dismissing the sheet clears
 * showSheet, and scope, sheetState and showSheet are passed on to OrderDetailsSheetContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderStateContent(
    modifier: Modifier = Modifier,
    showSheet: MutableState<Boolean>,
    scope: CoroutineScope = rememberCoroutineScope(),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    state: OrderDetailsScreenState,
) {
    ModalBottomSheet(
        onDismissRequest = { showSheet.value = false },
        modifier = modifier,
        sheetState = sheetState,
        containerColor = LocalAppColors.current.surface,
        contentColor = LocalAppColors.current.card,
        dragHandle = null,
    ) {
        // An empty Modifier is passed here, while the caller's modifier is applied to the sheet
        // itself.
        OrderDetailsSheetContent(
            modifier = Modifier,
            state = state,
            scope = scope,
            sheetState = sheetState,
            showSheet = showSheet,
        )
    }
}

/**
 * A label row: the title takes the remaining width through weight(1f), and the subtitle sits at
 * the end at its natural width, both in body style.
 */
@Composable
private fun renderTitleAndSubtitle(modifier: Modifier = Modifier, title: String, subtitle: String) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.card,
            style = LocalAppTypography.current.body,
        )
        Text(
            text = subtitle,
            color = LocalAppColors.current.card,
            style = LocalAppTypography.current.body,
        )
    }
}
