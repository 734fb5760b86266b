/*
 * Describes one filter in JSON: an id, a name, an enabled flag, and a color matrix stored under
 * the key colorMatrix.
 */
package com.quarera.crop_imageview.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "colorMatrix")
    val colorMatrixModel: ColorMatrixModel,
    @Json(name = "name")
    val name: String,
    @Json(name = "isEnabled")
    val isEnabled: Boolean,
)
