package com.quarera.services.analytics.tracker

import com.squareup.moshi.Json

/**
 * The crop rectangle reported with a cart item or layer, as CartItemMapper builds it from the crop
 * model (left, top, width, height).
 */
data class CartItemCropInfo(
    @Json(name = "left") val left: Float,
    @Json(name = "top") val top: Float,
    @Json(name = "width") val width: Float,
    @Json(name = "height") val height: Float,
)
