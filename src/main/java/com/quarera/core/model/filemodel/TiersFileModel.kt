/*
 * Holds a tier with a required integer start, an optional integer end that defaults to null, and a
 * unit price.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TiersFileModel(
    @Json(name = "from") val from: Int,
    @Json(name = "to") val to: Int? = null,
    @Json(name = "unitPrice") val unitPrice: Double,
)
