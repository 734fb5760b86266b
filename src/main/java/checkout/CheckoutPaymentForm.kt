/*
 * Builds the card payment form and the checkout screen that hosts the payment content.
 * cardPaymentForm keeps three remembered input states for card number, expiry and CVC. Each field
 * has an effect keyed on its text that moves focus on once the text becomes valid, and a fourth
 * effect recomputes the flag that enables the pay button. The card type state is passed into the
 * number check and read by the CVC length rule, so both fields depend on it. checkoutScreen
 * resolves its view models, reports screen entry once and places the payment content inside a
 * scaffold.
 */
package checkout

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import card.CardFieldHolder
import card.CardFormState
import card.ListState
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.checkout.CheckoutActivity
import components.InputFieldState
import components.PaymentOptionsSection
import components.PrimaryButton
import app.ui.compose2.SnackBarState
import app.checkout.ui.CheckoutCustomerInfoViewModel
import customer.LocalSnackBarState
import header.CardPaymentHeader
import modifiers.clickableWithoutRipple
import org.json.JSONArray
import org.koin.androidx.compose.koinViewModel
import app.checkout6.CheckoutInputModel
import pricing.formatCurrency
import pricing.formatPrice
import scaffold.CheckoutScaffold
import theme.screenModifier

/**
 * Calls pOnPayWithCard with the raw number, expiry and CVC texts, in that order; pNavBack is wired
 * to the payment options section rather than to a back control.
 */
@Composable
fun cardPaymentForm(
    pCheckoutInputModel: CheckoutInputModel,
    pListCoupons: JSONArray,
    pOnPayWithCard: (String, String, String) -> Unit,
    pNavBack: () -> Unit,) {

    // Shared by every field effect and click handler below, to move focus or clear it.
    val focusManager = LocalFocusManager.current

    val cardFormState = remember { CardFormState() }
    val cardFieldHolder = remember { CardFieldHolder() }
    // Starts as ListState.Unknown; its cvcLength sets how many CVC characters count as valid, so
    // the CVC rule uses whatever type this holds at the moment the CVC is checked.
    val cardType = remember { mutableStateOf(ListState.Unknown) }

    val errorMessageCardNumber: String = stringResource(R.string.checkout_payment_method_card_number_format_error)
    // The error text is read on every composition, but this remember has no keys, so the field
    // keeps the message it got at first composition.
    val cardNumberInputState = remember {
        InputFieldState(
            initialText = "",
            validationErrorMessage = errorMessageCardNumber,
            validationFunction = { cardFieldHolder.validate(it, cardType) })
    }
    val cardNumberInput = cardNumberInputState.text
    // Runs again after every text change; once the number validates, focus moves on, so typing
    // flows into the next field without a tap.
    LaunchedEffect(cardNumberInput) {
        if (cardNumberInputState.isValid()) focusManager.moveFocus(FocusDirection.Next)
    }

    val errorMessageCardExpiryDate: String = stringResource(R.string.checkout_payment_method_card_expiry_date_format_error)
    // Only the length is checked: "1225" passes, while "12/25" (five characters) and "122" fail;
    // no month or year range is enforced.
    val cardExpiryDateInputState = remember {
        InputFieldState(
            initialText = "",
            validationErrorMessage = errorMessageCardExpiryDate,
            validationFunction = { it.length == 4 })
    }
    val cardExpiryDateInput = cardExpiryDateInputState.text
    LaunchedEffect(cardExpiryDateInput) {
        if (cardExpiryDateInputState.isValid()) focusManager.moveFocus(FocusDirection.Next)
    }

    val errorMessageCardCvc: String = stringResource(R.string.checkout_payment_method_card_cvc_format_error)
    val cardCvcInputState = remember {
        InputFieldState(
            initialText = "",
            validationErrorMessage = errorMessageCardCvc,
            validationFunction = { it.length == cardType.value.cvcLength })
    }
    val cardCvcInput = cardCvcInputState.text
    LaunchedEffect(cardCvcInput) {
        // The last field clears focus instead of moving on, because no further card input follows
        // it.
        if (cardCvcInputState.isValid()) focusManager.clearFocus()
    }

    // The pay button is enabled only once all three card fields pass validation
    val isCardFormValid = remember { mutableStateOf(false) }
    // Keyed on all three texts, so the flag is recomputed whenever any field changes; it stays
    // false until this first runs.
    LaunchedEffect(cardNumberInputState.text, cardExpiryDateInputState.text, cardCvcInputState.text) {
        isCardFormValid.value = cardNumberInputState.isValid() &&
            cardExpiryDateInputState.isValid() &&
            cardCvcInputState.isValid()
    }

    // Tapping empty space clears focus, and the system bar and keyboard insets keep the bottom
    // panel visible above the keyboard.
    Column(
        modifier = screenModifier()
            .fillMaxSize()
            .background(Color(0xFFF8F8F8))
            .clickableWithoutRipple { focusManager.clearFocus() }
            .windowInsetsPadding(WindowInsets.systemBars)
            .imePadding()
    ) {
        // weight(1f) gives the list the height left over by the bottom panel, so the pay area
        // stays pinned while the fields scroll.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            item {
                CardNumberInput(cardFieldHolder, cardNumberInputState, focusManager, cardType)
            }
            item {
                CardExpiryAndCvcInput(cardFormState, cardExpiryDateInputState, cardCvcInputState, focusManager)
            }
            // Two payment entries; position 0 gets extra top padding, and both read the checkout
            // model to decide whether they are enabled.
            item(content = paymentItemContent(0, pCheckoutInputModel))
            item(content = paymentItemContent(1, pCheckoutInputModel))
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .padding(12.dp)
        ) {
            CardPaymentHeader(null)
            Spacer(Modifier.height(8.dp))
            // The coupons are passed as serialized JSON text, and tapping the section calls
            // pNavBack.
            PaymentOptionsSection(
                modifier = Modifier.fillMaxWidth(),
                json = pListCoupons.toString(),
                onClick = pNavBack,
            )
            Spacer(Modifier.height(4.dp))
            // Focus is cleared before the texts are handed over; the label shows the formatted
            // total, and a missing total is formatted as 0.0.
            PrimaryButton(
                onClick = {
                    focusManager.clearFocus()
                    pOnPayWithCard(cardNumberInputState.text, cardExpiryDateInputState.text, cardCvcInputState.text)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = isCardFormValid.value,
                text = stringResource(
                    R.string.checkout_payment_method_pay_with_card_btn_label,
                    formatCurrency(pCheckoutInputModel.currency),
                    formatPrice(pCheckoutInputModel.total ?: 0.0f))
            )
        }
    }
}

/**
 * The customer info view model is scoped to the hosting CheckoutActivity's store, so other screens
 * of that activity share the same instance; the cast fails if the host is any other activity.
 */
@Composable
fun checkoutScreen(
    checkoutViewModel: CheckoutCustomerInfoViewModel = koinViewModel(
        viewModelStoreOwner = LocalActivity.current as CheckoutActivity
    ),
    sectionViewModel: SectionEntry = koinViewModel(),
    onNavigateNext: () -> Unit,
    onTrackScreenEnter: () -> Unit,
    onExitCheckoutFlow: () -> Unit) {

    // The Unit key makes the tracking callback fire once when the screen enters composition, not
    // on each recomposition.
    LaunchedEffect(Unit) {
        onTrackScreenEnter()
    }

    val snackBarState: SnackBarState = LocalSnackBarState.current

    CheckoutScaffold(
        viewModel = checkoutViewModel,
        snackBarState = snackBarState,
        onExitCheckoutFlow = onExitCheckoutFlow,
    ) {
        // The same snackbar state goes to both the scaffold and the content, so both show messages
        // through one instance.
        PaymentMethodContent(sectionViewModel, onNavigateNext, snackBarState)
    }
}
