// Stand-in for the Stripe Android SDK's payment sheet screen and its state types (not served), as
// com.stripe.android.link.ui.verification.VerificationStateLambda names them. The payment sheet is never shown: the
// checkout's own card form (app/checkout) takes the card.
package com.stripe.android.paymentsheet.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.paymentsheet.model.MandateText
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.state.WalletsProcessingState
import com.stripe.android.paymentsheet.state.WalletsState
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel

object PaymentSheetScreenKt {
    @JvmStatic
    fun n(viewModel: BaseSheetViewModel, header: ResolvableString?, walletsState: WalletsState?, processing: WalletsProcessingState?,
          error: ResolvableString?, screen: PaymentSheetScreen, mandate: MandateText?, modifier: Modifier, flags: Int,
          composer: Composer, changed: Int): Any = Unit
}
