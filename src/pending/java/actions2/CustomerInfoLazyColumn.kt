/*
 * Builds the customer form's list content. Each invoke adds four field items in fixed order: first
 * name, last name, e-mail, then phone. Two suggestion items follow only when the flag is on and a
 * suggestion exists. Each item's lambda is wrapped by h_2 with its own fixed integer, and all are
 * passed to v_2.a with 3.
 */
package actions2

import app.callbacks.h_2
import app.ui.compose2.TextFieldState2
import l0.v_2
import app.ui.lambda.ComposeLambda
import app.ui.lambda.DispatchingLambda
import n2.m_2
import phone.PhoneFormatter
import suggestion.EmailSuggestion
import u1.x0_2

class CustomerInfoLazyColumn(
    private val showSuggestion: Boolean,
    private val suggestion: EmailSuggestion?,
    private val firstName: TextFieldState2,
    private val focusManager: m_2,
    private val lastName: TextFieldState2,
    private val email: TextFieldState2,
    private val phoneFormatter: PhoneFormatter,
    private val phone: TextFieldState2,
    private val countryPicker: x0_2,
    private val viewModel: ActionViewModel,
    private val onSuggestionDismiss: () -> Unit
) : Function1<v_2, Unit> {

    override fun invoke(scope: v_2) {
        val lazyScope = scope
        // NameFieldItem kind 0 renders the first-name field and kind 1 the last-name field, both
        // sharing the focus manager.
        v_2.a(lazyScope, h_2(NameFieldItem(firstName, focusManager, 0), 626849769, true), 3)
        v_2.a(lazyScope, h_2(NameFieldItem(lastName, focusManager, 1), -1505709934, true), 3)
        v_2.a(lazyScope, h_2(ComposeLambda(email, focusManager, phoneFormatter, 4), -1274041423, true), 3)
        v_2.a(lazyScope, h_2(CheckoutContentLambda(phone, focusManager, countryPicker, viewModel, 0), -1042372912, true), 3)
        // Both conditions are required: the flag alone with a null suggestion adds nothing.
        if (showSuggestion) {
            val suggestion = this.suggestion
            if (suggestion != null) {
                // The leading item goes in before the dismissible suggestion item, so the two
                // always appear as a pair.
                v_2.a(lazyScope, ComposableLambdas.suggestionLeadingItem, 3)
                v_2.a(lazyScope, h_2(DispatchingLambda(3, suggestion, onSuggestionDismiss), 604885079, true), 3)
            }
        }
    }
}
