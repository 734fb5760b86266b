/*
 * Five required strings that identify the payment session for one checkout.
 */
package app.checkout6

data class CheckoutPaymentInfoInputDomainModel(
    val customer: String,
    val ephemeralKey: String,
    val paymentIntent: String,
    val paymentIntentId: String,
    val publishableKey: String,
)
