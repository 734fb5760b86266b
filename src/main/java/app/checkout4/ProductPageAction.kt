package app.checkout4

import app.analytics3.AnalyticsEventLogger
import app.log.CommonUtils
import app.checkout6.CheckoutInputModel
import com.quarera.core.model.analytics.Track
import org.json.JSONObject

/**
 * What CheckoutViewModel's screen shows (its `uiState`, named as the view model names it): [HomeItem] (idle, the
 * payment recap's buttons), [HomeSection] (the Google Pay payment params are being confirmed), [Success] (a failure,
 * with its message) and [CustomerInfoRequired] (the payment data lacks customer info: the form opens).
 */
sealed class ProductPageAction {
    data class Success(val error: String?) : ProductPageAction()
}

data object HomeItem : ProductPageAction()

data object HomeSection : ProductPageAction()

data object CustomerInfoRequired : ProductPageAction()

/** The events CheckoutViewModel.onEvent takes: the Google Pay actions of the payment recap. */
typealias PosterSection = GooglePayAction

/** Logs [event] under its [Track] name (events without one are not logged). */
fun AnalyticsEventLogger.trackEvent(event: Any) {
    val track = event.javaClass.getAnnotation(Track::class.java) ?: return
    logEvent(track.eventName, emptyMap())
}

/**
 * The Google Pay tokenization parameters of a checkout: the Stripe gateway with the checkout's publishable key
 * (absent when the checkout has no payment info).
 */
fun CommonUtils.toStripeJson(checkoutInfo: CheckoutInputModel): JSONObject =
    JSONObject().put("gateway", "stripe")
        .put("stripe:version", "2025-02-10")
        .put("stripe:publishableKey", checkoutInfo.paymentInfo?.publishableKey)
