/*
 * Describes a product whose JSON key labels maps to the label property; relatedSquareProductId
 * alone may be null.
 */
package com.quarera.core.model.product

import su.Json
import su.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDomainModel(
    @Json(name = "id") val id: String,
    @Json(name = "labels") val label: LabelDomainModel,
    @Json(name = "price") val price: PriceDomainModel,
    @Json(name = "specs") val specs: SpecsDomainModel,
    @Json(name = "default") val default: Boolean,
    @Json(name = "relatedSquareProductId") val relatedSquareProductId: String?
)
