/*
 * Holds an order id and a status string, both required in its JSON form.
 */
package com.quarera.services.analytics.tracker

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderHistorySummary(
    @Json(name = "orderId") val orderId: String,
    @Json(name = "orderStatus") val orderStatus: String,
)
