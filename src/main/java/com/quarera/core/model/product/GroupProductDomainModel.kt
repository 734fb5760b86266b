package com.quarera.core.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Describes a product in a group.
 *
 * @property id ID of the product.
 * @property shortName Short name of the product.
 * @property default Indicates whether this is the default product.
 * @property projectionUrl The projection URL for this product.
 */
@JsonClass(generateAdapter = true)
data class GroupProductDomainModel(
  @Json(name = "id") val id: String,
  @Json(name = "shortName") val shortName: String,
  @Json(name = "default") val default: Boolean,
  @Json(name = "projectionUrl") val projectionUrl: String
)
