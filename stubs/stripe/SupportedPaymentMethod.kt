// Stand-in for the Stripe Android SDK's supported payment method (not served), as the customer sheet lambdas name it.
package com.stripe.android.lpmfoundations.luxe

class SupportedPaymentMethod(val code: String)
