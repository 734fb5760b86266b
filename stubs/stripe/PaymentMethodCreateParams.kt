// Stands in for the Stripe Android SDK's payment method parameters
// (com.stripe.android.model.PaymentMethodCreateParams), which no registry serves in a version that
// has what the app calls: it only holds what the checkout passes in.
package com.stripe.android.model

import org.json.JSONObject

class PaymentMethodCreateParams private constructor(val card: Card?, val googlePayPaymentData: JSONObject?) {

    class Card private constructor(val number: String?, val expiryMonth: Int?, val expiryYear: Int?, val cvc: String?) {
        class Builder {
            private var number: String? = null
            private var expiryMonth: Int? = null
            private var expiryYear: Int? = null
            private var cvc: String? = null

            fun setNumber(number: String?) = apply { this.number = number }
            fun setExpiryMonth(expiryMonth: Int?) = apply { this.expiryMonth = expiryMonth }
            fun setExpiryYear(expiryYear: Int?) = apply { this.expiryYear = expiryYear }
            fun setCvc(cvc: String?) = apply { this.cvc = cvc }
            fun build() = Card(number, expiryMonth, expiryYear, cvc)
        }
    }

    companion object {
        @JvmStatic
        fun create(card: Card) = PaymentMethodCreateParams(card, null)

        @JvmStatic
        fun createFromGooglePay(googlePayPaymentData: JSONObject) = PaymentMethodCreateParams(null, googlePayPaymentData)
    }
}

/** The Stripe SDK's parameters for confirming a payment intent with a new payment method. */
class ConfirmPaymentIntentParams private constructor(
    val paymentMethodCreateParams: PaymentMethodCreateParams,
    val clientSecret: String,
) {
    companion object {
        @JvmStatic
        fun createWithPaymentMethodCreateParams(paymentMethodCreateParams: PaymentMethodCreateParams, clientSecret: String) =
            ConfirmPaymentIntentParams(paymentMethodCreateParams, clientSecret)
    }
}
