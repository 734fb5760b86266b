package com.quarera.services.analytics.tracker

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds a formatted address string with latitude and longitude as Doubles; every field is required
 * and non-null.
 */
@JsonClass(generateAdapter = true)
internal data class LocationModel(
  @Json(name = "formattedAddress") val formattedAddress: String,
  @Json(name = "latitude") val latitude: Double,
  @Json(name = "longitude") val longitude: Double
)
