/*
 * Variant of a cross-sell configuration: an id plus its items, parsed by generated Moshi adapter.
 */
package com.quarera.core.model.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPageCrossSellVariant(
  @Json(name = "variant_id")
  val variantId: String,

  @Json(name = "items")
  val items: List<ProductPageCrossSellItem>,
)
