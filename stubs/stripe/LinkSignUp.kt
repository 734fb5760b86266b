// Stand-in for the Stripe Android SDK's Link sign-up screen (not served), as the merged restart lambdas call it:
// Link is never offered, so nothing is drawn and no account is made.
package com.stripe.android.link.ui.signup

import androidx.compose.runtime.Composer

/** The sign-up screen's states. */
enum class SignUpScreenState { InputtingPrimaryField, InputtingRemainingFields, VerifyingEmail }

/** The sign-up screen (n), its parts (g, h, i, k): draw nothing. */
object SignUpScreenKt {
    @JvmStatic
    fun g(phoneController: Any?, nameController: Any?, state: SignUpScreenState?, flags: Int, composer: Composer,
          changed: Int): Any = Unit

    @JvmStatic
    fun h(text: String?, onChange: Function1<*, *>?, flags: Int, composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun i(enabled: Boolean, state: SignUpScreenState?, onSignUp: Function0<*>?, keyboard: Any?, flags: Int,
          composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun k(scope: Any?, flags: Int, composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun n(viewModel: Any?, flags: Int, composer: Composer, changed: Int): Any = Unit
}
