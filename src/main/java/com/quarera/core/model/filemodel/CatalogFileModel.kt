/*
 * Wraps a catalog's list of items; the list is required but may be empty.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogFileModel(
    @Json(name = "items") val items: List<CatalogItemFileModel>
)
