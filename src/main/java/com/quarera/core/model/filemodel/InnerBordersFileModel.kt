/*
 * Four required Float bounds, each mapped one to one to a JSON key of the same name.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class InnerBordersFileModel(
    @Json(name = "minStart") val minStart: Float,
    @Json(name = "minEnd") val minEnd: Float,
    @Json(name = "maxStart") val maxStart: Float,
    @Json(name = "maxEnd") val maxEnd: Float
)
