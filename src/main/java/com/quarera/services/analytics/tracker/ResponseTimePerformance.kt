/*
 * Holds a method, request and response media types, three Long timings and the count nb, all
 * required in JSON; nothing ties minResponse, averageResponse and maxResponse to one another.
 */
package com.quarera.services.analytics.tracker

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseTimePerformance(
    @Json(name = "method") val method: String,
    @Json(name = "requestMediaType") val requestMediaType: String,
    @Json(name = "responseMediaType") val responseMediaType: String,
    @Json(name = "averageResponse") val averageResponse: Long,
    @Json(name = "minResponse") val minResponse: Long,
    @Json(name = "maxResponse") val maxResponse: Long,
    @Json(name = "nb") val nb: Int,
)
