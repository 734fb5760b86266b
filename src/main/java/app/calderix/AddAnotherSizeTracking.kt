package app.calderix

import app.analytics3.AnalyticsEventLogger
import app.analytics3.AttributionEvents

/** The card mini-catalog's variant tap ("add another size"), logged as the cart editor's size tap with that origin. */
fun AttributionEvents.trackAddAnotherSize(productId: String, orderId: String?) =
    (this as AnalyticsEventLogger).sender.enqueueLog(
        "ui_cart_editorSizeTapped", mapOf("productId" to productId, "orderId" to orderId, "origin" to "addAnotherSize"),
    )
