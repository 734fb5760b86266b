/*
 * Model that holds only one required, non-null string id.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Variant(
    @Json(name = "id") val id: String,
)
