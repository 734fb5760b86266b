/*
 * Product specifications: size, dpi, editMode, pageCount, bleedSize and a list of supported
 * orientation strings are required. Only borders, repeatHorizontal and repeatVertical are
 * nullable. bleedSize is a Double, while size uses Float.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecsFileModel(
    @Json(name = "size")
    val size: SizeFileModel,
    @Json(name = "borders")
    val borders: BordersFileModel?,
    @Json(name = "repeatHorizontal")
    val repeatHorizontal: Int?,
    @Json(name = "repeatVertical")
    val repeatVertical: Int?,
    @Json(name = "supportedOrientations")
    val supportedOrientations: List<String>,
    @Json(name = "dpi")
    val dpi: DpiFileModel,
    @Json(name = "editMode")
    val editMode: String,
    @Json(name = "pageCount")
    val pageCount: Int,
    @Json(name = "bleedSize")
    val bleedSize: Double,
)
