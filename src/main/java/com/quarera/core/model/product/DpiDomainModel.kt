package com.quarera.core.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Information about the allowed range for a dpi.
 *
 * @property minDpi The minimum dpi.
 * @property maxDpi The maximum dpi.
 */
@JsonClass(generateAdapter = true)
data class DpiDomainModel(
  @Json(name = "minDpi") val minDpi: Int,
  @Json(name = "maxDpi") val maxDpi: Int
)
