// Stand-in for the Stripe Android SDK's payment method metadata (not served), as app.assetview.ActionDispatcher names it.
package com.stripe.android.lpmfoundations.paymentmethod

class PaymentMethodMetadata
