/*
 * A min and max float pair; nothing checks that min is at most max.
 */
package com.quarera.core.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SizeDomainModel(
    @Json(name = "min") val min: Float,
    @Json(name = "max") val max: Float
)
