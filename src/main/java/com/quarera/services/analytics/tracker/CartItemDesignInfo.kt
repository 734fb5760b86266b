/*
 * Holds one design's optional identifier and its required page list for JSON serialization through
 * Moshi.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemDesignInfo(
    @Json(name = "designId") val designId: String?,
    @Json(name = "pages") val pages: List<CartItemPageInfo>
)
