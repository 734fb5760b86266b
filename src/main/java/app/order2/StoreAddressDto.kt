/*
 * Serializable address made of five required String fields.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
 data class StoreAddressDto(
     val countryCode: String, val stateCode: String, val city: String, val zipCode: String, val streetAddress: String)
