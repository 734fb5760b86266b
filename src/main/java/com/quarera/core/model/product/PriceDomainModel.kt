/*
 * Pairs a required currency string with a required list of tiers.
 */
package com.quarera.core.model.product

import su.Json
import su.JsonClass

@JsonClass(generateAdapter = true)
data class PriceDomainModel(
    @Json(name = "currency") val currency: String,
    @Json(name = "tiers") val tiers: List<TiersDomainModel>
)
