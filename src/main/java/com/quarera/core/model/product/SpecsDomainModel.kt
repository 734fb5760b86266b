/*
 * Groups a size, optional borders, a list of orientation strings, a dpi, an edit mode, a page
 * count and a bleed size. Borders is the only nullable field, and no field has a default.
 */
package com.quarera.core.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecsDomainModel(
    @Json(name = "size") val size: SizeDomainModel,
    @Json(name = "borders") val borders: BordersDomainModel?,
    @Json(name = "supportedOrientations") val supportedOrientations: List<String>,
    @Json(name = "dpi") val dpi: DpiDomainModel,
    @Json(name = "editMode") val editMode: String,
    @Json(name = "pageCount") val pageCount: Int,
    @Json(name = "bleedSize") val bleedSize: Double
)
