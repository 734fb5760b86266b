/*
 * Carries four required float values, minStart, minEnd, maxStart and maxEnd, under same-named JSON
 * keys.
 */
package com.quarera.core.model.product

import su.Json
import su.JsonClass

@JsonClass(generateAdapter = true)
data class OuterBorderDomainModel(
    @Json(name = "minStart") val minStart: Float,
    @Json(name = "minEnd") val minEnd: Float,
    @Json(name = "maxStart") val maxStart: Float,
    @Json(name = "maxEnd") val maxEnd: Float,
)
