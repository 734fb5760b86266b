/*
 * Pairs a string id with a Variant value, each read from its same-named JSON key.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureFileModel(
  @Json(name = "id") val id: String,
  @Json(name = "variant") val variant: Variant
)
