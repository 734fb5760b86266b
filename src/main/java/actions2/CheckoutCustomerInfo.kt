/*
 * Collects a checkout customer's first name, last name, phone number and email, and passes them to
 * the view model for saving. The shared CheckoutViewModel, scoped to CheckoutActivity, supplies
 * the prefilled values, the order recap and the selected store. Each field is wrapped in a
 * remembered TextFieldState. The submit button validates the fields and calls saveCustomerInfo. A
 * LaunchedEffect then waits for the state to report isSaved before moving on. When the order total
 * is zero, the screen also shows the store, the order summary and the terms text, and the button
 * places the order.
 */
package actions2

import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.checkout6.CheckoutFormatter

import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.checkout.CheckoutActivity

import components.TextButton
import components.TextFieldState

import country.parseOrUnknown

import modifier.tapOnScreenToFocus

import org.koin.androidx.compose.koinViewModel

import recap.OrderRecapSummary

import theme.LocalAppShapes
import theme.LocalSpacing

import util.StringUtils

import viewmodel.CheckoutViewModel

/**
 * The default checkoutViewModel casts LocalContext to CheckoutActivity, so the screen must be
 * hosted in that activity or the cast throws; this is what lets it share one view model instance
 * with the rest of checkout.
 */
@Composable
fun CustomerInfoScreen(
    checkoutViewModel: CheckoutViewModel = koinViewModel(
        viewModelStoreOwner = LocalContext.current as CheckoutActivity
    ),
    viewModel: CustomerInfoViewModel = koinViewModel(),
    onContinueClicked: () -> Unit,
    onTrackScreenEnter: () -> Unit,
    onOpenLink: (link: String) -> Unit,
    onChangeStoreClicked: () -> Unit,
) {
    // Keyed on Unit, so tracking and onScreenEnter run once when the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        onTrackScreenEnter()
        viewModel.onScreenEnter()
    }

    val customerInfoState = viewModel.state.collectAsState()

    val focusManager = LocalFocusManager.current

    // The country is derived once from the formatter's locale and then reused for the dial code
    // prefix, phone validation and the saved number.
    val localeIsoCountry = remember {
        CheckoutFormatter.locale.country.parseOrUnknown()
    }
    val orderRecap = checkoutViewModel.orderRecap
    val selectedStore = checkoutViewModel.selectedStore

    // A zero total lets the order be placed directly from this screen
    val isTotalFree = orderRecap != null && CheckoutFormatter.isTotalZero(orderRecap)

    // Prefill
    val firstNameRequiredError = stringResource(R.string.checkout_customer_info_first_name_required_error)
    // Each remember has no keys, so typed text survives recomposition, and the error strings
    // captured here are the ones read when the state was first created.
    val firstNameState = remember {
        TextFieldState(
            initialText = checkoutViewModel.customerInfo.firstName,
            requiredErrorMessage = firstNameRequiredError,
        )
    }
    val lastNameRequiredError = stringResource(R.string.checkout_customer_info_last_name_required_error)
    val lastNameState = remember {
        TextFieldState(
            initialText = checkoutViewModel.customerInfo.lastName,
            requiredErrorMessage = lastNameRequiredError,
        )
    }
    val phoneRequiredError = stringResource(R.string.checkout_customer_info_phone_number_required_error)
    val phoneFormatError = stringResource(R.string.checkout_customer_info_phone_number_format_error)
    // The stored number is shown without its dial code because the field draws the dial code as a
    // separate prefix; on save the two are joined again as dialCode + text.
    val phoneState = remember {
        TextFieldState(
            initialText = StringUtils.removeDialCode(
                localeIsoCountry.dialCode,
                checkoutViewModel.customerInfo.phoneNumber
            ),
            errorMessage = phoneFormatError,
            requiredErrorMessage = phoneRequiredError,
            additionalTest = { localeIsoCountry.isValidPhoneNumber(it) },
        )
    }
    val emailRequiredError = stringResource(R.string.checkout_customer_info_email_required_error)
    val emailFormatError = stringResource(R.string.checkout_customer_info_email_format_error)
    val emailState = remember {
        TextFieldState(
            initialText = checkoutViewModel.customerInfo.email,
            errorMessage = emailFormatError,
            requiredErrorMessage = emailRequiredError,
            additionalTest = { Patterns.EMAIL_ADDRESS.matcher(it).matches() },
        )
    }

    // Continue once the customer info has been saved
    LaunchedEffect(customerInfoState.value) {
        if (customerInfoState.value.isSaved) {
            viewModel.onCustomerInfoSaved(emailState.getText())
            onContinueClicked()
        }
    }

    // Navigation bar and IME padding keep the bottom panel and its button above the system bar and
    // the keyboard; tapping outside a field clears focus.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF8F8F8))
            .tapOnScreenToFocus { focusManager.clearFocus() }
            .windowInsetsPadding(WindowInsets.navigationBars)
            .imePadding()
    ) {
        Text(
            text = stringResource(id = R.string.checkout_customer_info_form_title),
            modifier = Modifier.padding(16.dp),
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.inter)),
            ),
        )
        // weight(1f) gives the list all height left over from the title and bottom panel, so the
        // panel stays pinned at the bottom while the fields scroll.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The store row only appears on the free-order path, where this screen is the last
            // step.
            if (isTotalFree) {
                item {
                    SelectedStoreInfo(
                        store = selectedStore,
                        onChangeStoreClicked = onChangeStoreClicked,
                    )
                }
            }
            item {
                CustomerInfoTextField(
                    state = firstNameState,
                    focusManager = focusManager,
                )
            }
            item {
                CustomerInfoTextField(
                    state = lastNameState,
                    focusManager = focusManager,
                )
            }
            // The dial code is passed as a prefix, so the user types only the local part, matching
            // how the initial text was stripped.
            item {
                CustomerInfoTextField(
                    state = phoneState,
                    focusManager = focusManager,
                    prefix = localeIsoCountry.dialCode,
                )
            }
            item {
                CustomerInfoTextField(
                    state = emailState,
                    focusManager = focusManager,
                )
                // Sits in the same item as the email field, so the suggestion stays directly under
                // it.
                EmailSuggestion(
                    state = customerInfoState.value,
                    viewModel = viewModel,
                    emailState = emailState,
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, LocalAppShapes.current.bottomPanel)
                .padding(LocalSpacing.current.paddingTextFieldFloatingLabel),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.paddingTextFieldFloatingLabel),
        ) {
            if (isTotalFree) {
                // isTotalFree is only true when orderRecap is non-null, which is what the !! here
                // relies on.
                OrderRecapSummary(
                    null,
                    orderRecap!!.lines,
                    CheckoutFormatter.subtotalLabel(orderRecap),
                    CheckoutFormatter.discountLabel(orderRecap),
                    CheckoutFormatter.totalLabel(orderRecap),
                )
            }

            // Disabled while an email suggestion is loading, so a save cannot start with an email
            // the suggestion may still change.
            TextButton(
                onClick = {
                    focusManager.clearFocus()

                    // Check First name field
                    val isFirstNameValid = firstNameState.validate(true)

                    // Check Last name field
                    val isLastNameValid = lastNameState.validate(true)

                    // Check Email field
                    val isUserEmailValid = emailState.validate(true)

                    // Check Phone Number
                    val isUserPhoneNumValid = phoneState.validate(true)

                    if (!isFirstNameValid || !isLastNameValid || !isUserEmailValid || !isUserPhoneNumValid) {
                        // Any invalid field aborts the click before anything is saved.
                        return@TextButton
                    }
                    // Update customer info
                    viewModel.saveCustomerInfo(
                        checkoutViewModel,
                        firstNameState.getText(),
                        lastNameState.getText(),
                        localeIsoCountry.dialCode + phoneState.getText(),
                        emailState.getText().trim(),
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = customerInfoState.value.isEmailSuggestionLoading.not(),
                text = stringResource(
                    if (isTotalFree) R.string.checkout_order_recap_place_order else R.string.checkout_customer_info_continue_btn_label,
                )
            )
            if (isTotalFree) {
                // The string resource holds HTML. Only link annotations of type LinkAnnotation.Url
                // are forwarded to onOpenLink; any other kind of link is ignored.
                val desc = stringResource(id = R.string.checkout_terms_of_use_and_privacy_policy)
                Text(
                    text = AnnotatedString.fromHtml(
                        desc,
                        linkStyles = TextLinkStyles(
                            style = SpanStyle(
                                color = Color(0xFF6D7C88),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.inter)),
                            )
                        ),
                        linkInteractionListener = { link ->
                            (link as? LinkAnnotation.Url)?.let { onOpenLink(it.url) }
                        },
                    ),
                    modifier = Modifier.padding(horizontal = LocalSpacing.current.paddingHorizontal),
                    style = TextStyle(
                        color = Color(0xFF6D7C88),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.inter)),
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }
    }
}
