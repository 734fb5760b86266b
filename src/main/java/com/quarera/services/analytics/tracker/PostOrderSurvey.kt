/*
 * Holds three required strings, event, identifier and action, that its JSON adapter reads and
 * writes.
 */
package com.quarera.services.analytics.tracker

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostOrderSurvey(
    @Json(name = "event") val event: String,
    @Json(name = "identifier") val identifier: String,
    @Json(name = "action") val action: String,
)
