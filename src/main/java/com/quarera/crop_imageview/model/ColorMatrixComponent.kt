/*
 * Holds five float values read from and written to the JSON keys red, green, blue, alpha and
 * offset. Each key is required.
 */
package com.quarera.crop_imageview.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ColorMatrixComponent(
    @Json(name = "red")
    val red: Float,
    @Json(name = "green")
    val green: Float,
    @Json(name = "blue")
    val blue: Float,
    @Json(name = "alpha")
    val alpha: Float,
    @Json(name = "offset")
    val offset: Float,
)
