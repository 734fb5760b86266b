/*
 * Carries a minimum and maximum DPI value read from the minDpi and maxDpi JSON keys.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DpiFileModel(
  @Json(name = "minDpi") val minDpi: Int,
  @Json(name = "maxDpi") val maxDpi: Int
)
