package com.quarera.core.model.filemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Four required Float bounds for the outer edges, under JSON keys that match the property names.
 */
@JsonClass(generateAdapter = true)
public data class OuterBordersFileModel(
    @Json(name = "minStart") val minStart: Float,
    @Json(name = "minEnd") val minEnd: Float,
    @Json(name = "maxStart") val maxStart: Float,
    @Json(name = "maxEnd") val maxEnd: Float
)
