package com.quarera.services.analytics.tracker

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds four Int fields under the JSON keys "r", "g", "b" and "a"; all are required.
 */
@JsonClass(generateAdapter = true)
public data class CartItemTextLayerColorInfo(
  @Json(name = "r")
  public val r: Int,
  @Json(name = "g")
  public val g: Int,
  @Json(name = "b")
  public val b: Int,
  @Json(name = "a")
  public val a: Int
)
