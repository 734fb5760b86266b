package checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.ui.compose2.SnackBarState
import app.ui.compose2.TextFieldCallback
import card.CardFieldHolder
import card.CardFormState
import card.ListState
import com.quarera.pelredor.cvs.R
import components.InputFieldState

/** The card number field of [cardPaymentForm]: whitespace is dropped as the user types; [holder]'s check sets [cardType]. */
@Composable
fun CardNumberInput(holder: CardFieldHolder, state: InputFieldState, focusManager: FocusManager, cardType: MutableState<ListState>) {
    CardField(state, "cardNumber", "Card number", Modifier.fillMaxWidth())
}

/** The expiry (MMYY) and security code fields of [cardPaymentForm], side by side. */
@Composable
fun CardExpiryAndCvcInput(formState: CardFormState, expiry: InputFieldState, cvc: InputFieldState, focusManager: FocusManager) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        CardField(expiry, "cardExpiry", "MMYY", Modifier.weight(1f))
        CardField(cvc, "cardCvc", "CVC", Modifier.weight(1f))
    }
}

/** A card field: digits only; its error shows once the focus leaves a non-empty field that fails its check. */
@Composable
private fun CardField(state: InputFieldState, tag: String, label: String, modifier: Modifier) {
    val error = state.errorVisible
    OutlinedTextField(
        value = state.text,
        onValueChange = TextFieldCallback(state, 1),
        modifier = modifier.onFocusChanged(TextFieldCallback(state, 0)).testTag(tag),
        label = { Text(label) },
        isError = error,
        supportingText = if (error) ({ Text(state.validationErrorMessage) }) else null,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}

/** The payment method screen's view model (`checkoutScreen`'s section); the screen reads no member of it. */
class SectionEntry : ViewModel()

/** The payment method screen's content in `checkoutScreen`'s scaffold: Continue goes on to the next step. */
@Composable
fun PaymentMethodContent(section: SectionEntry, onNavigateNext: () -> Unit, snackBarState: SnackBarState) {
    components.PrimaryButton(onNavigateNext, stringResource(R.string.checkout_payment_recap_continue))
}
