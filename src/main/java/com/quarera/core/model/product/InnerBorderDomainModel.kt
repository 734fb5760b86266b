package com.quarera.core.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Information about the inner border sizes.
 *
 * @property minStart Minimum allowed inner start.
 * @property minEnd Minimum allowed inner end.
 * @property maxStart Maximum allowed inner start.
 * @property maxEnd Maximum allowed inner end.
 */
@JsonClass(generateAdapter = true)
data class InnerBorderDomainModel(
  @Json(name = "minStart") val minStart: Float,
  @Json(name = "minEnd") val minEnd: Float,
  @Json(name = "maxStart") val maxStart: Float,
  @Json(name = "maxEnd") val maxEnd: Float
)
