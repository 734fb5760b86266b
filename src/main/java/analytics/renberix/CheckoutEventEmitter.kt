/*
 * Builds a custom "Checkout" analytics event and sends it through Renberix.createEvent. It
 * combines order totals from an optional checkout model with per-item data from each emitted cart
 * snapshot. The checkout model and voucher name come in once through the constructor, while items
 * and (URL, page id) pairs arrive with each emit. All properties go onto the builder returned by
 * the tracker's default properties. The item properties have the same shapes as the added-to-cart
 * event: a list of maps plus three lists in item order.
 */
package analytics.renberix

import app.cart.CartItem
import app.checkout6.CheckoutFormatter
import app.checkout6.CheckoutInputModel
import app.checkout6.buildChangeLine
import app.checkout6.formatTotalWithTax
import app.math.roundToHundredths
import com.renberix.analytics.Renberix
import com.renberix.analytics.model.Event
import com.renberix.analytics.model.EventKey
import com.renberix.analytics.model.EventMetric
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector

/**
 * When cart is null, StoreId and the item-based properties are the only ones that carry data.
 */
internal class CheckoutEventEmitter(
    private val renberixAnalyticsTracker: RenberixTracker,
    private val cart: CheckoutInputModel?,
    private val vouchersName: String?
) : FlowCollector<Pair<List<CartItem>, List<Pair<String?, String?>>>> {
    override suspend fun emit(value: Pair<List<CartItem>, List<Pair<String?, String?>>>) {
        val items: List<CartItem> = value.first
        val urls: List<Pair<String?, String?>> = value.second
        val checkout = Event(EventMetric.CUSTOM("Checkout"))
        val propertiesBuilder = renberixAnalyticsTracker.addDefaultProperties(checkout)
        // Currency and Total are set even without a cart, with a null value, whereas the
        // cart-derived properties below are skipped entirely.
        propertiesBuilder.setProperty(EventKey.CUSTOM("Currency"), cart?.currency)
        propertiesBuilder.setProperty(
            EventKey.CUSTOM("Total"),
            cart?.let { CheckoutFormatter.formatFloat(it.total) }
        )
        // Added only when a coupon exists and its code is non-null.
        cart?.coupon?.code?.let { code ->
            propertiesBuilder.setProperty(EventKey.CUSTOM("CouponCode"), code)
        }
        // Reports the second element of the pair from buildChangeLine, and nothing when that call
        // returns null.
        cart?.let { it.buildChangeLine() }?.let { changeLine ->
            propertiesBuilder.setProperty(EventKey.CUSTOM("DiscountedAmount"), changeLine.second)
        }
        cart?.let {
            propertiesBuilder.setProperty(
                EventKey.CUSTOM("DiscountedTotal"),
                it.formatTotalWithTax()
            )
        }
        // prepaidTotal is optional, unlike remainingTotal, which is always sent when a cart
        // exists.
        cart?.prepaidTotal?.let { prepaidTotal ->
            propertiesBuilder.setProperty(
                EventKey.CUSTOM("PrepaidAmount"), CheckoutFormatter.formatFloat(
                    prepaidTotal
                )
            )
        }
        cart?.let {
            propertiesBuilder.setProperty(
                EventKey.CUSTOM("DueInStore"),
                CheckoutFormatter.formatFloat(it.remainingTotal)
            )
        }
        // The constructor's voucher name is reported under the StoreId key and omitted when null.
        this@CheckoutEventEmitter.vouchersName?.let { name ->
            propertiesBuilder.setProperty(EventKey.CUSTOM("StoreId"), name)
        }
        // Total quantity across all lines: for example, 2 + 3 gives 5, and an empty list gives 0.
        propertiesBuilder.setProperty(EventKey.CUSTOM("ItemsCount"), items.sumOf { i -> i.quantity })
        val itemMaps = ArrayList<Map<String, Serializable>>(items.size)
        for (item in items) {
            val previewInfo = item.designInfo
            // Gives "productId:productPageId" when the design has a page id, such as "mug:p7", and
            // productId alone otherwise.
            var productProductPageId = item.productId
            if (previewInfo != null) {
                val productPageId = previewInfo.productPageId
                if (productPageId != null) {
                    productProductPageId = "$productProductPageId:$productPageId"
                }
            }
            val itemString = productProductPageId as Serializable
            // ProductUrl falls back to an empty string when no pair's second element equals
            // getProductPageId().
            itemMaps.add(
                mapOf<String, Serializable>(
                    Pair("ProductId", itemString),
                    Pair("Price", roundToHundredths((item.quantity * item.price).toDouble())),
                    Pair("Quantity", item.quantity),
                    Pair(
                        "ProductUrl",
                        urls.firstOrNull { url -> url.second == item.getProductPageId() }?.first ?: ""
                    )
                )
            )
        }
        propertiesBuilder.setProperty(
            EventKey.CUSTOM("Items"), itemMaps
        )
        val itemIds = ArrayList<String?>(items.size)
        for (item in items) {
            val previewInfo = item.designInfo
            var productProductPageId = item.productId
            if (previewInfo != null) {
                val productPageId = previewInfo.productPageId
                if (productPageId != null) {
                    productProductPageId = "$productProductPageId:$productPageId"
                }
            }
            itemIds.add(productProductPageId)
        }
        propertiesBuilder.setProperty(
            EventKey.CUSTOM("ItemsIds"),
            itemIds
        )
        // Each entry is one line's quantity times price, such as 3 at 2.5 giving 7.5, passed
        // through roundToHundredths.
        val itemPrices = ArrayList<Double>(items.size)
        for (item in items) {
            itemPrices.add(roundToHundredths((item.quantity * item.price).toDouble()))
        }
        propertiesBuilder.setProperty(
            EventKey.CUSTOM("ItemsPrices"),
            itemPrices
        )
        val itemQuantities = ArrayList<Int>(items.size)
        for (item in items) {
            itemQuantities.add(item.quantity)
        }
        propertiesBuilder.setProperty(
            EventKey.CUSTOM("ItemsQuantities"),
            itemQuantities
        )
        // Runs last so the event includes every property set above.
        Renberix.createEvent(propertiesBuilder)
    }
}
