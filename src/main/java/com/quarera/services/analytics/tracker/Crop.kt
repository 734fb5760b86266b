package com.quarera.services.analytics.tracker

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds four Float fields, keyed in JSON as "x", "y", "width" and "height"; none may be missing or
 * null.
 */
@JsonClass(generateAdapter = true)
public data class Crop(
  @Json(name = "x")
  public val x: Float,
  @Json(name = "y")
  public val y: Float,
  @Json(name = "width")
  public val width: Float,
  @Json(name = "height")
  public val height: Float
)
