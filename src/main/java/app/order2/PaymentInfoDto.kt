/*
 * Serializable holder of five required String payment setup values.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
 data class PaymentInfoDto(
     val customer: String, val ephemeralKey: String, val paymentIntent: String, val paymentIntentId: String, val publishableKey: String)
