package com.quarera.core.model.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three strings are required; absent or null fields fail parsing.
 */
@JsonClass(generateAdapter = true)
data class Cell(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "imageURL") val imageURL: String,
)
