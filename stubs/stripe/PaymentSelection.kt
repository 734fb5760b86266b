// Stand-in for the Stripe Android SDK's payment sheet selection and payment method metadata (not served), as
// app.assetview.ActionDispatcher names them.
package com.stripe.android.paymentsheet.model

/** The payment method a customer selected in a Stripe sheet. */
open class PaymentSelection
