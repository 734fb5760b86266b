package actions2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.viewModelScope
import app.checkout6.CheckoutDetailedPriceDomainModel
import app.checkout6.CheckoutFormatter
import app.checkout6.CheckoutInputModel
import app.checkout6.formatTotalWithTax
import app.checkout6.getDiscountAmount
import app.common.countryLocale
import app.common.CountryLocale
import app.store.model.AvailableStoreDomainModel
import app.ui.compose2.TextFieldState2
import com.quarera.core.model.checkout.CheckoutCustomerInfoDomainModel
import com.quarera.pelredor.cvs.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import viewmodel.CheckoutViewModel

/**
 * The customer form's view model as `CheckoutCustomerInfo.kt` (another version's screen) names it: the build's
 * [ActionViewModel], whose state holds the backend's e-mail check. The names below are that screen's members, written
 * from its calls on the decompiled version's rules (`SubmitCustomerInfoAction`, `InstallRefererReportCoroutine`).
 */
typealias CustomerInfoViewModel = ActionViewModel

/** The info is saved once the backend found the e-mail valid with no suggestion left to offer. */
val CustomerInformationUiState.isSaved: Boolean get() = isEmailValid && hasEmailSuggestionBeenChecked

/** Each entry starts from a fresh state. */
fun ActionViewModel.onScreenEnter() = reset()

/** The check's outcome is used once: the state goes back to its defaults. */
fun ActionViewModel.onCustomerInfoSaved(email: String) = reset()

/**
 * Saves the info (the phone in its formatted form) and checks the e-mail with the backend in the view model's scope;
 * the state shows the check loading until it answers. A suggestion is offered only once.
 */
fun ActionViewModel.saveCustomerInfo(checkoutViewModel: CheckoutViewModel, firstName: String, lastName: String, phoneNumber: String, email: String) {
    val wasShowed = mutableState.value.hasEmailSuggestionBeenShowed
    mutableState.value = CustomerInformationUiState(isEmailSuggestionLoading = true)
    viewModelScope.launch { InstallRefererReportCoroutine(this@saveCustomerInfo, email, wasShowed).invoke() }
    val formatted = CheckoutFormatter.locale.country.countryLocale().format(phoneNumber)
    checkoutViewModel.saveCustomerInfo(CheckoutCustomerInfoDomainModel(firstName.trim(), lastName.trim(), formatted, email))
}

// The checkout view model's store and pricing under the screen's names.
val CheckoutViewModel.selectedStore: AvailableStoreDomainModel? get() = checkoutInfoRepository
val CheckoutViewModel.orderRecap: CheckoutInputModel? get() = eventTracker
val CheckoutInputModel.lines: List<CheckoutDetailedPriceDomainModel> get() = detailedPrice

fun CheckoutFormatter.subtotalLabel(recap: CheckoutInputModel): String = getCurrencySymbol(recap.currency) + formatFloat(recap.rawTotal)
fun CheckoutFormatter.discountLabel(recap: CheckoutInputModel): String? = recap.getDiscountAmount()?.let { "-" + getCurrencySymbol(recap.currency) + it }
fun CheckoutFormatter.totalLabel(recap: CheckoutInputModel): String = getCurrencySymbol(recap.currency) + recap.formatTotalWithTax()

/** Whether the national [number] (the field's text, after the dial code) is a valid number of this country. */
fun CountryLocale.isValidPhoneNumber(number: String): Boolean = isValid(dialCode + number.trim())

/** [TextFieldState2.validate], which shows the error when the text fails; without [showError] the text is only tested. */
fun TextFieldState2.validate(showError: Boolean): Boolean = if (showError) validate() else isValid

fun TextFieldState2.getText(): String = text

/** A form field: its text, the [prefix] (the phone's dial code) and the error once a check failed. Next moves the focus on. */
@Composable
fun CustomerInfoTextField(state: TextFieldState2, focusManager: FocusManager, prefix: String? = null) {
    val showError = state.showErrorState.value as Boolean
    Column(Modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = state.text,
            onValueChange = { state.text = it; if (showError) state.validate() },
            modifier = Modifier.fillMaxWidth(),
            prefix = prefix?.let { { Text(it) } },
            isError = showError,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        )
        if (showError) Text(state.errorMessageState.value as String, color = MaterialTheme.colorScheme.error)
    }
}

/**
 * The backend's suggestion for the e-mail, which "Use it" puts in the field; an e-mail that the backend found invalid
 * shows the field's format error.
 */
@Composable
fun EmailSuggestion(state: CustomerInformationUiState, viewModel: ActionViewModel, emailState: TextFieldState2) {
    LaunchedEffect(state) {
        if (state.hasEmailSuggestionBeenChecked && !state.isEmailValid && !state.isEmailSuggestionLoading) {
            emailState.errorMessageState.value = emailState.validationErrorMessage
            emailState.setShowError(true)
        }
    }
    val suggestion = state.emailSuggestion ?: return
    Row {
        Text(stringResource(R.string.checkout_customer_info_email_suggestion_message) + " " + suggestion, Modifier.weight(1f))
        TextButton(onClick = {
            emailState.text = suggestion
            viewModel.mutableState.update { it.copy(emailSuggestion = null) }
        }) { Text(stringResource(R.string.checkout_customer_info_email_suggestion_replace_btn_label)) }
    }
}

/** The pickup store (name and address) with its change link, shown when the order is placed from the form. */
@Composable
fun SelectedStoreInfo(store: AvailableStoreDomainModel?, onChangeStoreClicked: () -> Unit) {
    Row(Modifier.fillMaxWidth()) {
        Column(Modifier.weight(1f)) {
            Text(store?.name.orEmpty())
            Text(listOfNotNull(store?.street, store?.city).joinToString(", "))
        }
        TextButton(onClick = onChangeStoreClicked) { Text(stringResource(R.string.checkout_payment_recap_change_store_label)) }
    }
}
