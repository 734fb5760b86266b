// Stand-in for the Stripe Android SDK's Link UI (not served): the content, primary button and sign-up composables
// that the merged restart lambdas call. Link is never offered: the nav graph adds no destination, the composables
// draw nothing.
package com.stripe.android.link.ui

import androidx.compose.runtime.Composer
import androidx.navigation.NavGraphBuilder
import com.stripe.android.link.LinkScreen
import com.stripe.android.link.model.LinkAccount

/** c = Link's nav graph (adds nothing); e, f, h = its account, payment method and card update content (nothing). */
object LinkContentKt {
    @JvmStatic
    fun c(
        state: Function1<*, *>, viewModel: Function1<*, *>, store: Function1<*, *>, navigator: Function0<*>,
        screen: LinkScreen, onCheckout: Function0<*>, onDismiss: Function0<*>, onAction: Function1<*, *>,
        activity: Function1<*, *>, onResult: Function0<*>, builder: NavGraphBuilder,
    ): Any = Unit

    @JvmStatic
    fun e(linkAccount: LinkAccount?, onBack: Function0<*>?, onLogout: Function0<*>?, onAction: Function1<*, *>?,
          flags: Int, composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun f(first: Function1<*, *>?, second: Function1<*, *>?, third: Function1<*, *>?, flags: Int, composer: Composer,
          changed: Int): Any = Unit

    @JvmStatic
    fun h(paymentDetailsId: String?, flow: LinkScreen.UpdateCard.BillingDetailsUpdateFlow?, onAction: Function1<*, *>?,
          flags: Int, composer: Composer, changed: Int): Any = Unit
}

/** Link's primary button states. */
enum class PrimaryButtonState { Enabled, Disabled, Processing, Completed }

/** Link's primary button and its parts (a, b, e, g): draw nothing. */
object PrimaryButtonKt {
    @JvmStatic
    fun a(label: String?, icon: Int?, flags: Int, composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun b(scope: Any?, state: PrimaryButtonState?, enabled: Boolean, onClick: Function0<*>?, flags: Int,
          composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun e(icon: Int?, flags: Int, composer: Composer, changed: Int): Any = Unit

    @JvmStatic
    fun g(state: PrimaryButtonState?, label: String?, icon: Int?, trailingIcon: Int?, flags: Int, defaults: Int,
          composer: Composer, changed: Int): Any = Unit
}
