/*
 * Holds an item's from value, price and currency, mapped to JSON keys of the same names.
 */
package com.quarera.pelredor.ui.raldavo.viewholder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaldaVoItemUiModel(
    @Json(name = "from")
    val from: Int,
    @Json(name = "price")
    val price: Double,
    @Json(name = "currency")
    val currency: String
)
