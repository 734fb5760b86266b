/*
 * Wraps the list of filters found under the required JSON key filters.
 */
package com.quarera.crop_imageview.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiltersModel(
    @Json(name = "filters")
    val filters: List<FilterModel>,
)
