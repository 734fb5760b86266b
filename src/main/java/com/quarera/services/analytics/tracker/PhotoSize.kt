/*
 * Holds a width and a height as whole numbers, both required in JSON.
 */
package com.quarera.services.analytics.tracker

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoSize(
    @Json(name = "width") val width: Int,
    @Json(name = "height") val height: Int,
)
