/*
 * Pairs a required name string with a required shortName string.
 */
package com.quarera.core.model.product

import su.Json
import su.JsonClass

@JsonClass(generateAdapter = true)
data class LabelDomainModel(
    @Json(name = "name") val name: String,
    @Json(name = "shortName") val shortName: String,
)
