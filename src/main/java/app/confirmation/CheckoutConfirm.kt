/*
 * Builds the checkout confirmation screen with Compose. CheckoutConfirmRoute fires a screen-enter
 * callback once and wraps the body in CheckoutScaffold. The body is drawn only when the customer
 * info view model holds both a store and an order. ConfirmOrderScaffold lays a patterned
 * background behind ConfirmOrderContent. ConfirmOrderContent stacks the store summary, line items,
 * totals, an optional prepaid total, and confirm and cancel buttons. Both buttons are gated by one
 * shared isProcessing state.
 */
package app.confirmation

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.checkout.CheckoutActivity
import app.store.model.AvailableStoreDomainModel
import app.checkout6.CheckoutInputModel
import app.checkout6.CheckoutFormatter
import app.confirmation.action.InputAction
import app.ui.compose2.LoadingButton
import app.ui.compose2.OutlinedTextButton
import app.ui3.DefaultColors
import app.ui3.SpacingValues
import app.checkout.ui.CheckoutCustomerInfoViewModel
import customer.LocalSnackBarState as LocalCheckoutHostState
import scaffold.CheckoutScaffold
import app.checkout.prepaid.PrepaidTotalRow
import app.checkout.summary.OrderTotalRow
import app.navigation2.StoreSummary
import org.koin.androidx.compose.koinViewModel
import y3.B

/**
 * Wires the view models and navigation callbacks into the confirmation UI. The default customer
 * info view model casts LocalActivity to CheckoutActivity, so the route must be hosted in that
 * activity or the cast throws. The payment view model uses koinViewModel's default owner.
 */
@Composable
fun CheckoutConfirmRoute(
    // Scoped to the hosting checkout activity
    customerInfoViewModel: CheckoutCustomerInfoViewModel =
        koinViewModel<CheckoutCustomerInfoViewModel>(
            viewModelStoreOwner = LocalActivity.current as CheckoutActivity,
        ),
    paymentViewModel: PaymentViewModel =
        koinViewModel<PaymentViewModel>(),
    onConfirmSuccess: () -> Unit,
    onConfirmFailure: () -> Unit,
    onCancelClicked: () -> Unit,
    onTrackScreenEnter: () -> Unit,
    onExitCheckoutFlow: () -> Unit,
) {
    // Keyed on Unit, so tracking runs once when the route enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { onTrackScreenEnter() }

    // The same host state goes to both the scaffold and the payment section, so both post messages
    // to one snackbar host.
    val hostState = LocalCheckoutHostState.current
    CheckoutScaffold(customerInfoViewModel, hostState, onExitCheckoutFlow) {
        // The pickup store and the priced order, as the customer info view model holds them.
        val store = customerInfoViewModel.checkoutInfoRepository
        val checkoutInfo = customerInfoViewModel.eventTracker
        // If either value is null, the scaffold gets no body and the screen stays empty until both
        // are set.
        if (store != null && checkoutInfo != null) PaymentSectionContent(
            paymentViewModel, hostState, onCancelClicked, customerInfoViewModel, onConfirmSuccess, onConfirmFailure,
        )(store, checkoutInfo)
    }
}

/**
 * Renders one line item as its quantity, its label and its price with the currency symbol, spaced
 * by the shared spacing2 token.
 */
@Composable
fun OrderPriceRow(
    modifier: Modifier = Modifier,
    label: String,
    quantity: Int,
    price: String,
    currency: String,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SpacingValues.spacing.spacing2.dp),
        verticalAlignment = i2.d_2.E,
    ) {
        Text(text = "$quantity")

        // weight(1f) gives the label all leftover width, so the quantity and price keep their
        // natural width and the price sits at the end.
        Text(text = label, modifier = Modifier.weight(1f))

        // The currency code is turned into a symbol first, then placed with the price into the
        // checkout_price_with_currency format string.
        Text(
            text =
                stringResource(
                    id = R.string.checkout_price_with_currency,
                    CheckoutFormatter.getCurrencySymbol(currency),
                    price,
                ),
        )
    }
}

/**
 * Fills the screen with a light grey box. A decorative pattern covers the box, and the
 * confirmation card is placed on top of it.
 */
@Composable
fun ConfirmOrderScaffold(
    modifier: Modifier = Modifier,
    store: AvailableStoreDomainModel,
    checkoutInput: CheckoutInputModel,
    isProcessing: State<Boolean>,
    onAction: (InputAction) -> Any?,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .background(Color(0xFFF8F8F8)),
    ) {
        // matchParentSize sizes the image to the box without changing how the box is measured. The
        // null content description keeps screen readers from announcing it.
        Image(
            painter =
                painterResource(
                    id = R.drawable.checkout_confirm_order_background_pattern,
                ),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = h3.p_2.a,
        )

        // Declared after the image, so it draws on top of the pattern, inset 16dp from the box
        // edges.
        ConfirmOrderContent(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .align(i2.d_2.B),
            store = store,
            checkoutInput = checkoutInput,
            isProcessing = isProcessing,
            onAction = onAction,
            onConfirm = onConfirm,
            onCancel = onCancel,
        )
    }
}

/**
 * Lays out the confirmation card. The isProcessing State is read here, so a change in it
 * recomposes the buttons.
 */
@Composable
fun ConfirmOrderContent(
    modifier: Modifier = Modifier,
    store: AvailableStoreDomainModel,
    checkoutInput: CheckoutInputModel,
    isProcessing: State<Boolean>,
    onAction: (InputAction) -> Any?,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    val colors = DefaultColors.colorStyle.current
    Column(
        modifier =
            modifier
                .background(Color(p2.f.toULong()), RoundedCornerShape(16.dp))
                .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = i2.d_2.G,
    ) {
        StoreSummary(store = store)

        HorizontalDivider(color = Color(colors.border.toULong()))
        Text(
            text = stringResource(R.string.checkout_confirm_order_title),
            fontWeight = y3.r_2.B,
        )
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // orderLineItems adds the item rows from checkoutInput and passes onAction through to
            // them.
            orderLineItems(checkoutInput = checkoutInput, onAction = onAction)
        }

        // The formatted total, the raw total and the tax flag all come from the same checkoutInput
        // through CheckoutFormatter.
        OrderTotalRow(
            currency = checkoutInput.currency,
            price = CheckoutFormatter.formatTotalWithTax(checkoutInput),
            rawPrice = CheckoutFormatter.formatRawTotalWithTax(checkoutInput),
            isTaxIncluded = CheckoutFormatter.hasTax(checkoutInput),
        )

        HorizontalDivider(color = Color(colors.border.toULong()))

        // The prepaid row appears only when prepaidTotal is not null. The value is converted to
        // Float before it is formatted.
        checkoutInput.prepaidTotal?.toFloat()?.let { prepaidPrice ->
            PrepaidTotalRow(
                currency = checkoutInput.currency,
                total = CheckoutFormatter.formatFloat(prepaidPrice),
            )
        }

        val confirmOrderConfirmBtnLabel =
            stringResource(id = R.string.checkout_confirm_order_confirm_btn_label)
        // While processing, the button shows loading and is disabled. The click lambda also checks
        // isProcessing, so a tap that lands before recomposition cannot confirm twice.
        LoadingButton(
            modifier = Modifier.fillMaxWidth(),
            text = confirmOrderConfirmBtnLabel,
            isLoading = isProcessing.value,
            enabled = (!isProcessing.value),
            onClick = { if (!isProcessing.value) onConfirm() },
        )

        val confirmOrderCancelBtnLabel =
            stringResource(id = R.string.checkout_confirm_order_cancel_btn_label)
        // No enabled flag is set here, so the isProcessing check in onClick is the only thing that
        // stops cancel while processing.
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            isLoading = isProcessing.value,
            text = confirmOrderCancelBtnLabel,
            onClick = { if (!isProcessing.value) onCancel() },
        )
    }
}
