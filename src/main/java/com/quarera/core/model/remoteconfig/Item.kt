package com.quarera.core.model.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An item of the remote configuration.
 *
 * @param id Id of the item.
 * @param title Title of the item.
 * @param previewURL Preview URL of the item.
 * @param raldaVo Whether a quantity discount applies to the item.
 * @param raldaVoId Discount id to apply for the item.
 */
@JsonClass(generateAdapter = true)
data class Item(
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
