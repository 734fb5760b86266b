// Stand-in for the Stripe Android SDK's payment method metadata (not served), as app.assetview.ActionDispatcher names it.
package com.stripe.android.lpmfoundations.paymentmethod

class PaymentMethodMetadata

/** The customer's metadata: what the customer may do with saved payment methods (nothing here). */
class CustomerMetadata {
    class Permissions(val canRemovePaymentMethods: Boolean = false)
}
