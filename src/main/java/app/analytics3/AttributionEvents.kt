package app.analytics3

import app.checkout5.OrderState
import com.quarera.services.analytics.tracker.Attribution
import kotlinx.coroutines.flow.StateFlow

/** The session's attribution as the post-order decision reads it. */
data class SessionAttribution(val orderState: OrderState)

interface AttributionEvents {
    companion object {
        /** The order history's store actions (OrderViewModel): a call to the store, directions to it. */
        const val DialMerchantAttempted = "ui_orderHistory_dialMerchantAttempted"
        const val MapMerchantAttempted = "ui_orderHistory_mapMerchantAttempted"
    }

    /** The session's attribution; null while none is known. */
    val attribution: StateFlow<SessionAttribution?>

    /** A screen entry without parameters, as AnalyticsTracker names it (AnalyticsEventLogger.trackScreenEnter). */
    fun logScreenView(screen: String, productId: String?, type: String?) =
        (this as AnalyticsEventLogger).trackScreenEnter(screen, productId, type)

    /** The feedback categories screen's entry (app.category.CategoryScreen): AnalyticsNavigationAction kind 10. */
    fun trackCategoriesScreen() {
        app.checkout.AnalyticsNavigationAction(this, 10).invoke()
    }

    /** A screen entry with its route's parameters, as AnalyticsTracker names it (trackScreenEnterWithParameters). */
    fun logAttributionSuccess(screen: String, parameters: Map<String, String>) =
        (this as AnalyticsEventLogger).trackScreenEnterWithParameters(screen, parameters)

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
