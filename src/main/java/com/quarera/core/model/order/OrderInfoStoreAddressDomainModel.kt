/*
 * Holds a store's postal address as five required strings, which Moshi maps to and from the JSON
 * keys named in each annotation.
 */
package com.quarera.core.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderInfoStoreAddressDomainModel(
    @Json(name = "countryCode") val countryCode: String,
    @Json(name = "stateCode") val stateCode: String,
    @Json(name = "zipCode") val zipCode: String,
    @Json(name = "city") val city: String,
    @Json(name = "streetAddress") val streetAddress: String,
)
