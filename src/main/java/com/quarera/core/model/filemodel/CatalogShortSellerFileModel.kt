/*
 * Holds one catalog entry's numeric id, icon string and text, each bound to the JSON key of the
 * same name.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogShortSellerFileModel(
  @Json(name = "id") val id: Int,
  @Json(name = "icon") val icon: String,
  @Json(name = "text") val text: String
)
