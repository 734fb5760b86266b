package com.quarera.core.model.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Title, description and code are all required non-null strings.
 */
@JsonClass(generateAdapter = true)
data class Coupon(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "code") val code: String,
)
