/*
 * Holds four required floats, x, y, w and h, serialized by Moshi under the same JSON keys.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemDesignPageLayerPositionInfo(
    @Json(name = "x") val x: Float,
    @Json(name = "y") val y: Float,
    @Json(name = "w") val w: Float,
    @Json(name = "h") val h: Float,
)
