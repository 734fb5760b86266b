/*
 * Holds an order's price breakdown, including its tax details, which Moshi maps to and from JSON
 * keys named like each property.
 */
package com.quarera.core.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parsing fails if a non-null field such as total is missing or null, while discountedTotal and
 * prepaidTotal may be absent.
 */
@JsonClass(generateAdapter = true)
data class OrderInfoPriceDomainModel(
        @Json(name = "currency")
        val currency: String,
        @Json(name = "total")
        val total: Double,
        @Json(name = "rawTotal")
        val rawTotal: Double,
        @Json(name = "discountedTotal")
        val discountedTotal: Double?,
        @Json(name = "prepaidTotal")
        val prepaidTotal: Double?,
        @Json(name = "remainingTotal")
        val remainingTotal: Double,
        @Json(name = "prepaidType")
        val prepaidType: String,
        @Json(name = "taxAmount")
        val taxAmount: Double,
        @Json(name = "taxDetails")
        val taxDetails: List<OrderInfoTaxDetailDomainModel>
)
