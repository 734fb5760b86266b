// Stand-in for the Stripe Android SDK's embedded payment element helpers (not served), as the merged lambda
// app.assetview.ActionDispatcher (kinds 4-6) calls them: the selection and wallet callbacks and the manage screen's
// interactor, and the selection and confirmation-state readers of com.stripe.android.paymentelement.embedded.b_2.
// Nothing is paid through them.
package com.stripe.android.paymentelement.embedded.content

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler
import com.stripe.android.paymentsheet.model.PaymentSelection

class DefaultEmbeddedContentHelper {
    var selection: PaymentSelection? = null

    companion object {
        /** Whether the confirmation handler is busy (b_2 kind 1). */
        @JvmStatic
        fun a(state: ConfirmationHandler.State): Any = state.isProcessing

        /** The selection a confirmation state holds (b_2 kind 2). */
        @JvmStatic
        fun c(state: EmbeddedConfirmationStateHolder.State): Any? = state.selection

        /** Keeps the selection the embedded element reports. */
        fun l(helper: DefaultEmbeddedContentHelper, selection: PaymentSelection, confirmed: Boolean) {
            helper.selection = selection
        }
    }
}

class DefaultEmbeddedWalletsHelper {
    companion object {
        /** The wallets shown for a payment method: none here (Google Pay and Link are not available). */
        fun b(metadata: PaymentMethodMetadata, available: Boolean, code: String): List<String> = emptyList()
    }
}

/** The embedded element's confirmation state: the selection being confirmed, if any. */
class EmbeddedConfirmationStateHolder {
    class State(val selection: PaymentSelection?)
}

/** Chooses the embedded element's selection: the one given stays (b_2 kinds 3 and 4). */
object DefaultEmbeddedSelectionChooser {
    @JvmStatic fun a(selection: PaymentSelection): Any = selection
    @JvmStatic fun b(selection: PaymentSelection): Any = selection
}

class EmbeddedPaymentElementViewModelModule {
    companion object Companion {
        fun a(state: EmbeddedConfirmationStateHolder.State): Any? = state.selection
    }
}

/** No UI definitions: Link inline sign-up is never offered, so its view state gives no fields. */
object NullUiDefinitionFactoryHelper {
    @JvmStatic fun a(state: com.stripe.android.link.ui.inline.InlineSignupViewState): Any = emptyList<Any>()
}
