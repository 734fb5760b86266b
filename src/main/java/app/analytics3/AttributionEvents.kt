package app.analytics3

import com.quarera.services.analytics.tracker.Attribution

interface AttributionEvents {
    fun logAttributionSuccess(
        status: String,
        attributionInfo: Attribution,
        adjustData: Map<String, Any?>? = null,
        referrer: String? = null
    ) {
        val params = mutableMapOf<String, Any?>(
            "status" to status,
            "attributionInfo" to attributionInfo
        )

        // The adjust key is left out entirely when adjustData is null.
        adjustData?.let { params["adjust"] = it }

        // The referrer key is always sent, as an empty string when no referrer is given.
        referrer?.let { params["referrer"] = it } ?: run { params["referrer"] = "" }

        (this as AnalyticsEventLogger).sender.enqueueLog("app_attribution_success", params)
    }
}
