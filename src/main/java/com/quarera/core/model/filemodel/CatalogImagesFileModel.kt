/*
 * Holds the header and preview image URLs of a catalog item; both are required strings.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogImagesFileModel(
    @Json(name = "headerUrl") val headerUrl: String,
    @Json(name = "previewUrl") val previewUrl: String
)
