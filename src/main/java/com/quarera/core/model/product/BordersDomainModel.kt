package com.quarera.core.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Information about the border sizes for a given product.
 *
 * @property outer Information on the outer border size.
 * @property inner Information on the inner border size.
 */
@JsonClass(generateAdapter = true)
data class BordersDomainModel(
  @Json(name = "outer") val outer: OuterBorderDomainModel?,
  @Json(name = "inner") val inner: InnerBorderDomainModel?
)
