/*
 * Describes one cart item for analytics as Moshi-serializable data classes, with nested types for
 * DPI, quality warnings and face counts. Each @Json name sets the JSON key, which matches the
 * property name except for dpiInfo, written as dpi.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generated adapters, non-null properties such as productId or price must be present in
 * input, while nullable ones like cropInfo or boost may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class CartItemInfo(
    @Json(name = "productId") val productId: String,
    @Json(name = "cartItemId") val cartItemId: String,
    @Json(name = "designInfo") val designInfo: CartItemDesignInfo,
    @Json(name = "productSizeMin") val productSizeMin: Float,
    @Json(name = "productSizeMax") val productSizeMax: Float,
    @Json(name = "productName") val productName: String,
    @Json(name = "cropInfo") val cropInfo: CartItemCropInfo?,
    @Json(name = "cropMode") val cropMode: String?,
    @Json(name = "isCustomCrop") val isCustomCrop: Boolean,
    @Json(name = "price") val price: Float,
    @Json(name = "currency") val currency: String,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "imageWidth") val imageWidth: Int?,
    @Json(name = "imageHeight") val imageHeight: Int?,
    @Json(name = "origin") val origin: String,
    @Json(name = "dpi") val dpiInfo: CartItemDpiInfo?,
    @Json(name = "warnings") val warnings: CartItemWarnings?,
    @Json(name = "boost") val boost: String?
) {
  /**
   * Pairs a minimum DPI with the current DPI, both required integers.
   */
  @JsonClass(generateAdapter = true)
  data class CartItemDpiInfo(
      @Json(name = "minDpi") val minDpi: Int,
      @Json(name = "currentDpi") val currentDpi: Int,
  )

  /**
   * The first three flags are required, while the zone, faces and upscale entries may be null or
   * missing.
   */
  @JsonClass(generateAdapter = true)
  data class CartItemWarnings(
      @Json(name = "isLowQuality") val isLowQuality: Boolean,
      @Json(name = "isSquareConversion") val isSquareConversion: Boolean,
      @Json(name = "hasUserExceededZoomThreshold") val hasUserExceededZoomThreshold: Boolean,
      @Json(name = "hasOutOfCropZoneOfInterest") val hasOutOfCropZoneOfInterest: Boolean?,
      @Json(name = "faces") val faces: FacesInfo?,
      @Json(name = "isUpscalable") val isUpscalable: Boolean?,
  )

  @JsonClass(generateAdapter = true)
  data class FacesInfo(
      @Json(name = "totalCount") val totalCount: Int,
      @Json(name = "outsideCropCount") val outsideCropCount: Int,
  )
}
