// Stand-in for the Stripe Android SDK's payment method (not served), as the payment sheet validators name it.
package com.stripe.android.model

class PaymentMethod(val id: String?, val type: String?)
