/*
 * Describes a group: string id, default flag, labels object, product list and projection URL, each
 * bound to the JSON key of the same name.
 */
package com.quarera.core.model.filemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupFileModel(
  @Json(name = "id") val id: String,
  @Json(name = "default") val default: Boolean,
  @Json(name = "labels") val labels: GroupLabelFileModel,
  @Json(name = "products") val products: List<GroupProductFileModel>,
  @Json(name = "projectionUrl") val projectionUrl: String
)
