/*
 * Wraps the list of feature entries found under the JSON key features.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturesFileModel(
  @Json(name = "features") val features: List<FeatureFileModel>
)
