package com.quarera.core.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Describes a group of products.
 *
 * @property id ID of the group.
 * @property default Indicates whether this is the default group.
 * @property labels The group labels.
 * @property products The list of products in this group.
 * @property projectionUrl The projection URL of the group.
 */
@JsonClass(generateAdapter = true)
data class GroupDomainModel(
  @Json(name = "id") val id: String,
  @Json(name = "default") val default: Boolean,
  @Json(name = "labels") val labels: GroupLabelDomainModel,
  @Json(name = "products") val products: List<GroupProductDomainModel>,
  @Json(name = "projectionUrl") val projectionUrl: String
)
