/*
 * Turns UI and app events into an event name plus a parameter map and passes both to
 * AnalyticsSender.enqueueLog, which stores them for a later upload. flush and the methods that
 * call it do not post anything themselves: they set the sender's isSending flag, and the sender's
 * collector then sends the stored logs. Screen entries first go to the Adjust tracker (cast to
 * AdjustScreenTracker) and to the Renberix sink, and only then is the log queued. trackAddToCart
 * skips the sender and logs straight to Firebase Analytics.
 */
package app.analytics3

import android.os.Bundle
import app.analytics.adjust.AdjustScreenTracker
import app.analytics.adjust.ScreenTracker
import app.analytics.firebase.FirebaseWrapper
import app.analytics.firebase.FirebaseWrapperImpl
import analytics.renberix.MessageSink
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Turns UI and app events into named logs queued through sender. Screen entries are also reported
 * to the Adjust and Renberix trackers.
 */
class AnalyticsEventLogger(
    val firebaseWrapper: FirebaseWrapper,
    val sender: AnalyticsSender,
    val adjustTracker: ScreenTracker,
    val renberixWrapper: MessageSink,
    coroutineScope: CoroutineScope
) : AttributionEvents {

    /**
     * This is the scope that trackAndReturn uses for its fire-and-forget launch.
     */
    val scope: CoroutineScope = coroutineScope

    /**
     * Nothing in this class writes this flow, so it stays null until another holder of the
     * MutableStateFlow sets a value.
     */
    override val attribution = kotlinx.coroutines.flow.MutableStateFlow<SessionAttribution?>(null)

    // As app.tracker's users call it (AttributionEventsImpl and its other names): logEvent queues a named log, flush
    // forces a send.
    val logger: AnalyticsEventLogger get() = this
    /**
     * Each alias returns this same instance, so a call through any of them uses the one sender and
     * its queue.
     */
    val eventLogger: AnalyticsEventLogger get() = this
    val client: AnalyticsEventLogger get() = this
    val analytics: AnalyticsEventLogger get() = this

    /**
     * params is stored exactly as given, and entries whose value is null stay in the map.
     */
    fun logEvent(name: String, params: Map<String, Any?>) = sender.enqueueLog(name, params)

    /**
     * After the send, sendWithRetry sets the flag back to false, so a later flush can start
     * another send.
     */
    fun flush() = setUploadActive()

    // As the push service calls it after logging a received notification: the queue is sent at once.
    fun afterEventLogged() = flush()

    // As MainActivity calls it (FirebaseManagerImpl): the queue is sent when the connection is back, and tab taps.
    fun sendPendingEvents() = flush()

    // As the checkout's screen tracking calls it after the thank-you screen's entry (AnalyticsNavigationAction kind 0):
    // the placed order's events are sent at once.
    fun onThankYouShown() = flush()

    /**
     * Delegates to trackTabTapped, so both names queue ui_tabBar_elementTapped.
     */
    fun logTabSelected(screen: String?, willNavigate: Boolean) = trackTabTapped(screen, willNavigate)

    /**
     * Returns t at once. The launched tracking runs on the IO dispatcher and is not awaited, so
     * its failures do not reach the caller. (Its body, the merged lambda's kind 12, is declared nowhere: t is logged.)
     */
    fun <T : Any> trackAndReturn(t: T): T {
        scope.launch(Dispatchers.IO) { AppLogger.log("track $t") }
        return t
    }

    fun trackAuthorizationAnswered(
        authorization: String?,
        screen: String?,
        answer: String
    ) {
        // A null authorization or screen stays in the map as a null value, whereas
        // trackMissingInfo drops null fields.
        val parameters = mapOf(
            "authorization" to authorization,
            "screen" to screen,
            "answer" to answer,
        )
        sender.enqueueLog("app_authorizations_answered", parameters)
    }

    fun trackAuthorizationAsked(authorization: String?, screen: String?) {
        val parameters = mapOf(
            "authorization" to authorization,
            "screen" to screen,
        )

        sender.enqueueLog("app_authorizations_asked", parameters)
    }

    fun trackEditorSizeTapped(
        groupId: String,
        orderId: String?
    ) {
        val parameters = mapOf(
            "groupId" to groupId,
            "orderId" to orderId,
            "origin" to "changeSize"
        )

        sender.enqueueLog("ui_cart_editorSizeTapped", parameters)
    }

    fun trackValidateTapped(
        originItemId: String,
        productId: String,
        previousProductId: String,
        orderId: String?,
        editorAction: EditorAction
    ) {
        val parameters = mapOf(
            "originItemId" to originItemId,
            "productId" to productId,
            "previousProductId" to previousProductId,
            "orderId" to orderId,
            "origin" to editorAction.value
        )

        sender.enqueueLog("ui_cart_editorValidateTapped", parameters)
    }

    fun trackMissingInfo(
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        email: String?
    ) {
        // Only fields that are not null become keys. If all four are null, the log is still
        // queued, with an empty map.
        val parameters = buildMap<String, Any?> {
            firstName?.let { put("firstName", it) }
            lastName?.let { put("lastName", it) }
            phoneNumber?.let { put("phoneNumber", it) }
            email?.let { put("email", it) }
        }

        sender.enqueueLog("ui_fastCheckout_missingInfo", parameters)
    }

    /**
     * Throws unless the Adjust tracker is AdjustScreenTracker. The product view is reported to the
     * CRM only when productId is present.
     */
    fun trackScreenEnter(screen: String, productId: String?, type: String?) {
        (adjustTracker as AdjustScreenTracker).trackScreen(screen)
        // Adjust is called first, so if the cast throws, neither Renberix nor the log queue
        // receives anything.
        renberixWrapper.report(screen)

        productId?.let {
            // A product view is reported only after the screen report, and only when productId is
            // not null.
            renberixWrapper.trackProductViewed(it)
        }

        // screen is always present, while productId and type are added only when not null. For
        // example, ("home", null, "x") gives {screen=home, type=x}.
        val parameters = buildMap<String, Any?> {
            put("screen", screen)
            productId?.let { put("productId", it) }
            type?.let { put("type", it) }
        }
        sender.enqueueLog("ui_generic_screenEnter", parameters)
    }

    // As the main host's tab bar names it (NavBarDestinationListener).
    fun trackScreen(screen: String, productId: String?, type: String?) = trackScreenEnter(screen, productId, type)

    /**
     * Has the same Adjust and Renberix side effects as trackScreenEnter but reports no product
     * view. The caller's map is nested under "parameters" rather than merged, and a null map is
     * stored as a null value.
     */
    fun trackScreenEnterWithParameters(screen: String, parameters: Map<String, Any?>?) {
        (adjustTracker as AdjustScreenTracker).trackScreen(screen)
        renberixWrapper.report(screen)

        val combinedParameters = mutableMapOf(
            "screen" to screen,
            "parameters" to parameters
        )

        sender.enqueueLog("ui_generic_screenEnter", combinedParameters)
    }

    fun trackGardeviaContent(items: ArrayList<*>) {
        // The whole list is stored as one value under "items".
        val parameters = mapOf("items" to items)

        sender.enqueueLog("ui_gardevia_content", parameters)
    }

    fun trackArrowTapped(
        direction: ArrowDirection,
        index: Int,
        itemId: String,
        productId: String
    ) {
        val parameters = mapOf(
            "direction" to direction.value,
            "index" to index,
            "itemId" to itemId,
            "productId" to productId
        )

        sender.enqueueLog("ui_gardevia_navigation_arrowTapped", parameters)
    }

    fun trackPhotoViewed(
        itemId: String,
        productId: String,
        origin: String
    ) {
        val parameters = mapOf(
            "itemId" to itemId,
            "productId" to productId,
            "origin" to origin
        )

        sender.enqueueLog("ui_gardevia_photoViewed", parameters)
    }

    fun trackSquareConversionHintShown(
        itemId: String,
        productId: String
    ) {
        val parameters = mapOf(
            "itemId" to itemId,
            "productId" to productId
        )

        sender.enqueueLog("ui_gardevia_squareConversionHintShown", parameters)
    }

    fun trackTabTapped(screen: String?, willNavigate: Boolean) {
        val parameters = mapOf(
            "screen" to screen,
            "willNavigate" to willNavigate,
        )

        sender.enqueueLog("ui_tabBar_elementTapped", parameters)
    }

    fun trackTextFontUpdated(
        catalogName: String?,
        fontName: String?,
        designId: String,
        printProductId: String
    ) {
        // toolId is fixed per method, text_font here and text_size in trackTextSizeUpdated, so
        // both events share that field with different values.
        val parameters = mapOf(
            "catalogName" to catalogName,
            "fontName" to fontName,
            "designId" to designId,
            "printProductId" to printProductId,
            "toolId" to "text_font"
        )

        sender.enqueueLog("ui_printDesigner_footerToolbarToolTextFontUpdated", parameters)
    }

    fun trackTextSizeUpdated(
        catalogName: String?,
        textSize: Float,
        designId: String,
        printProductId: String
    ) {
        val parameters = mapOf(
            "catalogName" to catalogName,
            "textSize" to textSize,
            "designId" to designId,
            "printProductId" to printProductId,
            "toolId" to "text_size"
        )

        sender.enqueueLog("ui_printDesigner_footerToolbarToolTextSizeUpdated", parameters)
    }

    fun trackCrossSellTapped(index: Int, fromProductId: String, crossSellProductType: String) {
        val parameters = mapOf(
            "pageProductId" to fromProductId, // The current product ID that a cross-sell is reached from.
            "position" to index, // The candidate position in the cross-sell list.
            "product" to crossSellProductType, // Cross-sell product type.
        )
        sender.enqueueLog("ui_productPageCrossSell_productTapped", parameters)
    }

    fun trackUpscalingConfirmed(
        itemId: String,
        productId: String,
        context: String?,
        selectedTitle: String,
        comment: String
    ) {
        val parameters = mapOf(
            "itemId" to itemId,
            "productId" to productId,
            "context" to context,
            "selectedTitle" to selectedTitle,
            "comment" to comment
        )

        sender.enqueueLog("ui_upscaling_confirmTapped", parameters)
    }

    fun trackUpscalingFinished(
        itemId: String,
        size: String,
        time: Long,
        numberOfRetries: Int,
        modelProviderCalled: String,
        modelProviderUsed: String,
        guardrailTriggersCount: Int,
        sizeOutput: List<*>?,
        alreadyUpscaled: Boolean
    ) {
        // Every key except sizeOutput is always written. sizeOutput is added only when the list is
        // not null.
        val parameters = buildMap<String, Any?> {
            put("itemId", itemId)
            put("size", size)
            put("time", time)
            put("numberOfRetries", numberOfRetries)
            put("modelProviderCalled", modelProviderCalled)
            put("modelProviderUsed", modelProviderUsed)
            put("guardrailTriggersCount", guardrailTriggersCount)
            put("alreadyUpscaled", alreadyUpscaled)
            sizeOutput?.let {
                put("sizeOutput", it)
            }
        }

        sender.enqueueLog("ui_upscaling_processFinished", parameters)
    }

    fun trackHeavyImageResizeDone(sizeInMb: Double, resizeTimes: Int, orderId: String, photoPath: String) {
        val parameters = mapOf(
            "orderId" to orderId,
            "photoPath" to photoPath,
            "sizeInMb" to sizeInMb,
            "resizeTimes" to resizeTimes
        )
        sender.enqueueLog("app_upload_heavyImageResizeDone", parameters)
    }

    fun setUploadActive() {
        // If the flag is already true, StateFlow emits nothing new, so a second call before the
        // send finishes does not trigger another send.
        sender.isSending.value = true
    }

    // Cart related events

    fun trackAddItemToCart(
        numberOfItems: Int,
        orderId: String?,
        productId: String,
        mimeTypes: Map<String, Any?>?
    ) {
        // mimeTypes is nested as one value, and a null map is stored as null.
        val parameters = mapOf(
            "orderId" to orderId,
            "productId" to productId,
            "numberOfItems" to numberOfItems,
            "mimeTypes" to mimeTypes
        )

        sender.enqueueLog("app_cart_addItem", parameters)
    }

    fun trackAddToCart(currency: String, productId: String, itemName: String?, price: Double, quantity: Int) {
        // Throws ClassCastException for any other FirebaseWrapper implementation. This event never
        // enters the sender's queue.
        val wrapper = firebaseWrapper as FirebaseWrapperImpl

        val item = Bundle()
        item.putString("item_id", productId)
        item.putString("item_name", itemName)
        item.putDouble("price", price)
        // Bundle's copy constructor copies the item's entries, so only the copy carries quantity.
        // The bare item bundle is never sent.
        val itemWithQuantity = Bundle(item)
        itemWithQuantity.putLong("quantity", quantity.toLong())

        val params = Bundle()
        params.putString("currency", currency)
        // The value is the line total. For example, price 12.5 with quantity 3 gives 37.5.
        params.putDouble("value", price * quantity)
        // items holds one bundle, the copy with quantity.
        params.putParcelableArray("items", arrayOf(itemWithQuantity))

        wrapper.firebaseAnalytics.logEvent("add_to_cart", params)
    }
}
