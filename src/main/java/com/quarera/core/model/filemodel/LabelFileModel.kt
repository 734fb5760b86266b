/*
 * Pairs a required name and shortName, each a JSON string under its own key.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LabelFileModel(
  @Json(name = "name") val name: String,
    @Json(name = "shortName") val shortName: String
)
