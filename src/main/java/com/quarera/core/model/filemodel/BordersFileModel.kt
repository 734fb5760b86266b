/*
 * Pairs optional outer and inner border settings; either may be absent or null in JSON.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BordersFileModel(
    @Json(name = "outer") val outer: OuterBordersFileModel?,
    @Json(name = "inner") val inner: InnerBordersFileModel?
)
