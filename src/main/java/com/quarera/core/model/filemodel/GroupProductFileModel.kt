/*
 * Holds three required JSON fields, id, default and projectionUrl, none of which may be null.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GroupProductFileModel(
    @Json(name = "id") val id: String,
    @Json(name = "default") val default: Boolean,
    @Json(name = "projectionUrl") val projectionUrl: String
)
