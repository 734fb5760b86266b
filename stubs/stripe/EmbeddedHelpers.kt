// Stand-in for the Stripe Android SDK's embedded payment element helpers (not served), as the merged lambda
// app.assetview.ActionDispatcher (kinds 4-6) calls them: the selection and wallet callbacks and the manage screen's
// interactor. Nothing is paid through them.
package com.stripe.android.paymentelement.embedded.content

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.model.PaymentSelection

class DefaultEmbeddedContentHelper {
    var selection: PaymentSelection? = null

    companion object {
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
