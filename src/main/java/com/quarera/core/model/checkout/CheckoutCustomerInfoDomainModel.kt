/*
 * Holds a checkout customer's first name, last name, phone number and email, all required non-null
 * strings in JSON.
 */
package com.quarera.core.model.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutCustomerInfoDomainModel(
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "phoneNumber") val phoneNumber: String,
    @Json(name = "email") val email: String
)
