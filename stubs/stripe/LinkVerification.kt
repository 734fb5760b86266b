// Stand-in for the Stripe Android SDK's Link verification screen (not served), as the merged lambdas of
// com.stripe.android.link.ui.verification (f_2, g_2, h_2, j_2) call it. Link is never offered here: no account is
// ever verified, and the screen's composables draw nothing.
package com.stripe.android.link.ui.verification

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.uicore.elements.OTPElement

/** What the verification screen shows: whether a code is being checked or sent, and the last error. */
data class VerificationViewState(
    val isProcessing: Boolean = false,
    val isSendingNewCode: Boolean = false,
    val didSendNewCode: Boolean = false,
    val requestFocus: Boolean = true,
    val errorMessage: ResolvableString? = null,
)

/** The view model's state updates, one per static (h_2 picks one by its case). */
class VerificationViewModel {
    companion object {
        @JvmStatic fun a(state: VerificationViewState) = state.copy(isProcessing = false)
        @JvmStatic fun b(error: ResolvableString, state: VerificationViewState) = state.copy(errorMessage = error)
        @JvmStatic fun c(state: VerificationViewState) = state.copy(isProcessing = true, errorMessage = null)
        @JvmStatic fun d(state: VerificationViewState) = state.copy(isSendingNewCode = true)
        @JvmStatic fun e(state: VerificationViewState) = state.copy(isSendingNewCode = false, didSendNewCode = true)
        @JvmStatic fun f(state: VerificationViewState) = state.copy(didSendNewCode = false)
        @JvmStatic fun g(state: VerificationViewState) = state.copy(requestFocus = false)
        @JvmStatic fun h(state: VerificationViewState) = state.copy(errorMessage = null)
    }
}

object VerificationBodyKt {
    @JvmStatic
    fun e(flag: Boolean, number: Int, composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun c(state: VerificationViewState, otp: OTPElement, onBack: () -> Any?, onChangeEmail: () -> Any?, onResend: () -> Any?,
          onFocus: () -> Any?, onDismiss: () -> Any?, onLogout: () -> Any?, flags: Int, composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun f(state: VerificationViewState, otp: OTPElement, onBack: () -> Any?, onChangeEmail: () -> Any?, onResend: () -> Any?,
          onFocus: () -> Any?, onDismiss: () -> Any?, onLogout: () -> Any?, flags: Int, composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun j(isExpanded: Boolean, isEnabled: Boolean, content: () -> Any?, index: Int, composer: Composer, changed: Int?): Any = Unit
}

object VerificationDialogKt {
    @JvmStatic
    fun c(modifier: Modifier, account: LinkAccount, onConfirm: () -> Any?, onDismiss: () -> Any?, onAction: (Any?) -> Any?, flags: Int, composer: Composer, changed: Int?): Any = Unit

    @JvmStatic
    fun d(modifier: Modifier, account: LinkAccount, onConfirm: () -> Any?, onDismiss: () -> Any?, onAction: (Any?) -> Any?, flags: Int, composer: Composer, changed: Int?): Any = Unit
}
