/*
 * Holds an attribution record of twelve string fields, every one non-null, each read from the JSON
 * key of the same name.
 */
package com.quarera.services.attribution.adjust

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks for an adapter class named
 * AdjustAttributionInfoJsonAdapter next to this class.
 */
@JsonClass(generateAdapter = true)
data class AdjustAttributionInfo(

    @Json(name = "tracker") val tracker: String,
    @Json(name = "trackerName") val trackerName: String,
    @Json(name = "trackerToken") val trackerToken: String,
    @Json(name = "network") val network: String,
    @Json(name = "campaign") val campaign: String,
    @Json(name = "adgroup") val adgroup: String,
    @Json(name = "creative") val creative: String,
    @Json(name = "clickLabel") val clickLabel: String,
    @Json(name = "adid") val adid: String,
    @Json(name = "costType") val costType: String,
    @Json(name = "costAmount") val costAmount: String,
    @Json(name = "costCurrency") val costCurrency: String
)
