/*
 * Turns each cart snapshot into one ADDED_TO_CART analytics event and sends it through
 * Renberix.createEvent. The builder starts from the tracker's default properties, and each
 * setProperty result is stored back so later properties build on it. Per-item data goes out twice:
 * once as a list of maps under Items, and once as three parallel lists (ItemsIds, ItemsPrices,
 * ItemsQuantities) in item order.
 */
package analytics.renberix

import app.cart.CartItem
import app.math.roundToHundredths
import com.renberix.analytics.Renberix
import com.renberix.analytics.model.Event
import com.renberix.analytics.model.EventKey
import com.renberix.analytics.model.EventMetric
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects pairs whose first element is the cart items and whose second holds (URL, page id) pairs
 * that are matched against each item's product page id.
 */
internal class AddedToCartEventEmitter(
    private val renberixAnalyticsTracker: RenberixTracker
) : FlowCollector<Pair<List<CartItem>, List<Pair<String?, String?>>>> {
    override suspend fun emit(value: Pair<List<CartItem>, List<Pair<String?, String?>>>) {
        val items: List<CartItem> = value.first
        val urls: List<Pair<String?, String?>> = value.second
        var propertiesBuilder = renberixAnalyticsTracker.addDefaultProperties(
            Event(
                EventMetric.ADDED_TO_CART
            )
        )
        // Sums quantities, not lines: lines with quantities 2 and 3 give 5, and an empty cart
        // gives 0.
        propertiesBuilder = propertiesBuilder.setProperty(
            EventKey.CUSTOM("ItemsCount"),
            items.sumOf { i -> i.quantity })
        // Each line adds quantity times price, so 2 at 4.5 plus 1 at 3.0 gives 12.0 before
        // roundToHundredths.
        propertiesBuilder = propertiesBuilder.setProperty(
            EventKey.CUSTOM("Total"), roundToHundredths(
                items.sumOf { item -> (item.quantity * item.price).toDouble() }
            )
        )
        val itemMaps = ArrayList<Map<String, Serializable>>(items.size)
        for (item in items) {
            val previewInfo = item.designInfo
            // The design's page id is appended after a colon only when designInfo and its
            // productPageId are both present, so "mug" with page "p7" becomes "mug:p7"; otherwise
            // the bare productId stays.
            var productProductPageId = item.productId
            if (previewInfo != null) {
                val productPageId = previewInfo.productPageId
                if (productPageId != null) {
                    productProductPageId = "$productProductPageId:$productPageId"
                }
            }
            val itemString = productProductPageId as Serializable
            // ProductUrl is the first element of the first pair whose second equals
            // getProductPageId(). It is an empty string when none matches, so every map has all
            // four keys.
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
        propertiesBuilder = propertiesBuilder.setProperty(
            EventKey.CUSTOM("Items"), itemMaps
        )
        // Uses the same id rule as above, so entries line up one-to-one with Items.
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
        propertiesBuilder = propertiesBuilder.setProperty(
            EventKey.CUSTOM("ItemsIds"),
            itemIds
        )
        val itemPrices = ArrayList<Double>(items.size)
        for (item in items) {
            itemPrices.add(roundToHundredths((item.quantity * item.price).toDouble()))
        }
        propertiesBuilder = propertiesBuilder.setProperty(
            EventKey.CUSTOM("ItemsPrices"),
            itemPrices
        )
        val itemQuantities = ArrayList<Int>(items.size)
        for (item in items) {
            itemQuantities.add(item.quantity)
        }
        propertiesBuilder = propertiesBuilder.setProperty(
            EventKey.CUSTOM("ItemsQuantities"),
            itemQuantities
        )
        // Runs last so the event carries every property set above.
        Renberix.createEvent(propertiesBuilder)
    }
}
