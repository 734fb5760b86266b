/*
 * Describes one layer of a cart item as a JSON-mapped value. Only type is required; every other
 * property is nullable and defaults to null, so a layer can carry image adjustments, image size
 * and crop, text and its styling, font and image references, and rotation in any combination. The
 * JsonClass annotation makes Moshi pair it with a generated adapter.
 */
package com.quarera.services.analytics.tracker

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The null defaults matter when parsing: a JSON object that omits a key gets the declared default
 * through the adapter's mask-driven constructor call, not an explicit argument.
 */
@JsonClass(generateAdapter = true)
data class CartItemLayerInfo(
    @Json(name = "type")
    val type: String,
    @Json(name = "contrast")
    val contrast: Float? = null,
    @Json(name = "brightness")
    val brightness: Float? = null,
    @Json(name = "saturation")
    val saturation: Float? = null,
    @Json(name = "filterId")
    val filterId: String? = null,
    @Json(name = "imageWidth")
    val imageWidth: Int? = null,
    @Json(name = "imageHeight")
    val imageHeight: Int? = null,
    @Json(name = "cropInfo")
    val cropInfo: CartItemCropInfo? = null,
    @Json(name = "text")
    val text: String? = null,
    @Json(name = "hint")
    val hint: String? = null,
    @Json(name = "alignment")
    val alignment: String? = null,
    @Json(name = "textSize")
    val textSize: Float? = null,
    @Json(name = "defaultTextSize")
    val defaultTextSize: Float? = null,
    @Json(name = "color")
    val color: CartItemTextLayerColorInfo? = null,
    @Json(name = "defaultColor")
    val defaultColor: CartItemTextLayerColorInfo? = null,
    @Json(name = "family")
    val family: String? = null,
    @Json(name = "defaultFamily")
    val defaultFamily: String? = null,
    @Json(name = "lineHeight")
    val lineHeight: Float? = null,
    @Json(name = "fontUrl")
    val fontUrl: String? = null,
    @Json(name = "rotation")
    val rotation: Float? = null,
    @Json(name = "imageUrl")
    val imageUrl: String? = null,
)
