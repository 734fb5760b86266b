package com.quarera.core.model.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Same fields as Item. Only raldaVo may be absent from JSON, and raldaVoId may
 * be null.
 */
@JsonClass(generateAdapter = true)
data class ProductPageCrossSellItem(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "previewURL")
    val previewURL: String,
    @Json(name = "raldaVo")
    val raldaVo: Boolean = false,
    @Json(name = "raldaVoId")
    val raldaVoId: String?,
)
