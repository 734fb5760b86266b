/*
 * Renders either name field from one composable body, with kind selecting the variant. Kind 0 uses
 * semantics code 14, the first-name placeholder, keyboard code 3 and change-handler code 3. Other
 * kinds use 13, the last-name placeholder, 2 and 2. Each lambda is built only when Q returns the
 * u1.k_2.a object, or when i reports a change in its input, and the new one is passed to n0.
 * Keyboard options, modifiers and the text field call are identical in both branches.
 */
package actions2

import com.bumptech.glide.e_2
import com.quarera.pelredor.cvs.R
import fields.CheckoutTextFields
import fields.FieldChangeHandler
import app.ui.compose2.TextFieldState2
import j0.z1_2
import l0.d_2
import n2.m_2
import app.lambda.v0_2
import app.lambda.w0_2
import u1.l_2
import u1.p_2

class NameFieldItem(
    private val state: TextFieldState2,
    private val focusManager: m_2,
    private val kind: Int
) : Function3<d_2, l_2, Int, Unit> {

    // kind 0 shows the first name field, any other kind the last name field
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        itemScope: d_2,
        composer: l_2,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                val composerImpl = composer as p_2
                // The second argument is false only when bits 0x11 of changed equal 16. For
                // example, changed 0x10 gives 16, so false; changed 0x11 gives 17, so true. When T
                // returns false, W is called and no field is built.
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // The field is stretched to the full available width (fraction 1.0f).
                    val fillWidth = z1_2.f(i2.p_2.a, 1.0f)
                    var semanticsBlock = composerImpl.Q()
                    val empty = u1.k_2.a
                    // The identity check against u1.k_2.a means d1.n(14) is created only when that
                    // object comes back, not on every run.
                    if (semanticsBlock === empty) {
                        semanticsBlock = d1.n(14)
                        composerImpl.n0(semanticsBlock)
                    }
                    val modifier = r3.p_2.a(fillWidth, false, semanticsBlock as (Any?) -> Unit)
                    val placeholder = e_2.P(composerImpl, R.string.checkout_customer_info_first_name_placeholder)
                    // Both name fields get the same keyboard options (2, 0, 6, 118).
                    val keyboardOptions = w0_2(2, 0, 6, 118)
                    val focusChanged = composerImpl.i(focusManager)
                    var keyboardAction = composerImpl.Q()
                    // The handler is rebuilt when the focus manager changes, so it never keeps a
                    // stale one. Code 3 makes KeyboardActionHandler call i(6, true).
                    if (focusChanged || keyboardAction === empty) {
                        keyboardAction = KeyboardActionHandler(focusManager, 3)
                        composerImpl.n0(keyboardAction)
                    }
                    val onKeyboardAction = keyboardAction as (Any?) -> Unit
                    // The same handler fills all six slots, so every keyboard action behaves
                    // alike.
                    val keyboardActions = v0_2(
                        onKeyboardAction, onKeyboardAction, onKeyboardAction,
                        onKeyboardAction, onKeyboardAction, onKeyboardAction
                    )
                    val stateChanged = composerImpl.i(state)
                    var onValueChange = composerImpl.Q()
                    // The change handler is rebuilt when the state object changes, so edits go to
                    // the current state.
                    if (stateChanged || onValueChange === empty) {
                        onValueChange = FieldChangeHandler(state, 3)
                        composerImpl.n0(onValueChange)
                    }
                    CheckoutTextFields.textField(
                        modifier, false, state, null, false, placeholder, null, false, 0L, 0L,
                        keyboardOptions, keyboardActions, null, onValueChange as (Any?) -> Unit, null,
                        composerImpl, 0, 6, 21466
                    )
                } else {
                    composerImpl.W()
                }
            }
            else -> {
                // This branch mirrors kind 0 and differs only in the codes and placeholder.
                val composerImpl = composer as p_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val fillWidth = z1_2.f(i2.p_2.a, 1.0f)
                    var semanticsBlock = composerImpl.Q()
                    val empty = u1.k_2.a
                    if (semanticsBlock === empty) {
                        semanticsBlock = d1.n(13)
                        composerImpl.n0(semanticsBlock)
                    }
                    val modifier = r3.p_2.a(fillWidth, false, semanticsBlock as (Any?) -> Unit)
                    val placeholder = e_2.P(composerImpl, R.string.checkout_customer_info_last_name_placeholder)
                    val keyboardOptions = w0_2(2, 0, 6, 118)
                    val focusChanged = composerImpl.i(focusManager)
                    var keyboardAction = composerImpl.Q()
                    if (focusChanged || keyboardAction === empty) {
                        // Code 2 takes the same branch in KeyboardActionHandler as code 3, so both
                        // name fields react alike.
                        keyboardAction = KeyboardActionHandler(focusManager, 2)
                        composerImpl.n0(keyboardAction)
                    }
                    val onKeyboardAction = keyboardAction as (Any?) -> Unit
                    val keyboardActions = v0_2(
                        onKeyboardAction, onKeyboardAction, onKeyboardAction,
                        onKeyboardAction, onKeyboardAction, onKeyboardAction
                    )
                    val stateChanged = composerImpl.i(state)
                    var onValueChange = composerImpl.Q()
                    if (stateChanged || onValueChange === empty) {
                        // Change-handler code 2 distinguishes this field from the first-name
                        // field's code 3.
                        onValueChange = FieldChangeHandler(state, 2)
                        composerImpl.n0(onValueChange)
                    }
                    CheckoutTextFields.textField(
                        modifier, false, state, null, false, placeholder, null, false, 0L, 0L,
                        keyboardOptions, keyboardActions, null, onValueChange as (Any?) -> Unit, null,
                        composerImpl, 0, 6, 21466
                    )
                } else {
                    composerImpl.W()
                }
            }
        }
    }
}
