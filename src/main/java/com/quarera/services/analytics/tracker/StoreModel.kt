/*
 * Declares a store record with three required fields (identifier, address and availability), each
 * mapped to the JSON key of the same name.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreModel(
    @Json(name = "storeId") val storeId: String,
    @Json(name = "address") val address: String,
    @Json(name = "available") val available: Boolean,
)
