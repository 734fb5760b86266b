/*
 * Groups four ColorMatrixComponent values under the JSON keys red, green, blue and alpha. Each
 * value is required and non-null.
 */
package com.quarera.crop_imageview.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ColorMatrixModel(
    @Json(name = "red")
    val red: ColorMatrixComponent,
    @Json(name = "green")
    val green: ColorMatrixComponent,
    @Json(name = "blue")
    val blue: ColorMatrixComponent,
    @Json(name = "alpha")
    val alpha: ColorMatrixComponent
)
