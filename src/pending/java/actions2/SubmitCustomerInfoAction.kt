/*
 * Handles the customer form submit. All four fields are validated, and only when each passes does
 * it continue. It then resets the e-mail state to loading, launches the e-mail check in the view
 * model's scope, and saves the trimmed names, formatted phone and trimmed e-mail at once. If any
 * field is invalid, the state is left untouched and nothing is saved.
 */
package actions2

import app.checkout.ui.CheckoutCustomerInfoViewModel
import com.quarera.core.model.checkout.CheckoutCustomerInfoDomainModel
import app.ui.compose2.TextFieldState2
import n2.m_2
import phone.PhoneFormatter
import app.log.UiHelpers

class SubmitCustomerInfoAction(
    private val focusManager: m_2,
    private val firstName: TextFieldState2,
    private val lastName: TextFieldState2,
    private val email: TextFieldState2,
    private val phone: TextFieldState2,
    private val viewModel: ActionViewModel,
    private val checkoutRepository: CheckoutCustomerInfoViewModel,
    private val phoneFormatter: PhoneFormatter
) : Function0<Unit> {

    override fun invoke() {
        m_2.a(focusManager)
        // All four checks run before the combined test, so every field is validated even when an
        // earlier one fails.
        val isFirstNameValid = firstName.isValid()
        val isLastNameValid = lastName.isValid()
        val isEmailValid = email.isValid()
        val isPhoneValid = phone.isValid()

        if (isFirstNameValid && isLastNameValid && isEmailValid && isPhoneValid) {
            val emailText = email.getText()
            val state = viewModel.mutableState
            // The flag is read before the reset because the fresh state sets it back to false. The
            // coroutine needs the earlier value to choose its branch.
            val wasShowed = state.value.hasEmailSuggestionBeenShowed
            // The whole state is replaced, clearing any previous suggestion, validity and checked
            // flag, not just loading.
            state.value = CustomerInformationUiState(isEmailSuggestionLoading = true)

            UiHelpers.launchInScope(viewModel, InstallRefererReportCoroutine(viewModel, emailText, wasShowed)::invoke)

            val firstName = this.firstName.getText().trim().toString()
            val lastName = this.lastName.getText().trim().toString()
            val phoneNumber = phone.getText()
            val formattedPhone = phoneFormatter.format(phoneNumber)
            val emailTrimmed = email.getText().trim().toString()
            // The save does not wait for the e-mail check, so it runs whatever suggestion result
            // later arrives.
            checkoutRepository.saveCustomerInfo(
                CheckoutCustomerInfoDomainModel(firstName, lastName, formattedPhone, emailTrimmed)
            )
        }
    }
}
