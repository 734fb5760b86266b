/*
 * Holds a required email and phone number, read and written as JSON by Moshi.
 */
package com.quarera.core.model.subscribe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeDomainModel(
   @Json(name = "email") val email :String,
   @Json(name = "phoneNumber") val phoneNumber :String
)
