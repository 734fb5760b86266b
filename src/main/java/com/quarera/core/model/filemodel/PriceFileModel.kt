/*
 * A currency string and its TiersFileModel list, under the JSON keys currency and tiers.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PriceFileModel(
    @Json(name = "currency") val currency: String,
    @Json(name = "tiers") val tiers: List<TiersFileModel>
)
