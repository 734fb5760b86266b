package com.quarera.services.analytics.tracker

import com.squareup.moshi.JsonClass

/**
 * Pairs one layer's position record with its layer record; both are required, non-null values.
 */
@JsonClass(generateAdapter = true)
public data class CartItemPageLayerInfo(
  public val position: CartItemDesignPageLayerPositionInfo,
  public val layer: CartItemLayerInfo
)
