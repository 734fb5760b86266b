/*
 * Formats timestamps and clock hours into display strings, and finds a product's lowest price for
 * cross-sell entries. findPricing first resolves the product's ids through the given request and
 * domain model. If none resolve, it falls back to loadCheapestPrice, which asks the API in turn
 * for the catalog, its first category, that category's first product page and the product list.
 * getCrossSellPricing wraps either result in a CrossSellProductUi. Both pricing paths raise an
 * error for any currency other than USD rather than returning null.
 */
package app.crosssell

import android.text.format.DateUtils
import app.catalog.model.ProductRequest
import app.pricing.PricingResult
import app.orders2.valueOrNull
import extensions.findProductById
import catalog.CatalogRemoteApi
import com.quarera.core.model.product.ProductsDomainModel
import com.quarera.core.model.remoteconfig.ProductPageCrossSellItem
import crosssell.CrossSellProductUi
import app.log.reportError
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object ProductPricing {

    fun formatTimestamp(timestamp: Long, timeZoneId: String?): String {
        // "hh" is a 12-hour clock and "a" appends the AM/PM marker; without a zone id the
        // formatter uses the JVM default time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mma", Locale.getDefault())
        if (timeZoneId != null) {
            // TimeZone.getTimeZone falls back to GMT for an unrecognized id instead of failing.
            dateFormat.timeZone = TimeZone.getTimeZone(timeZoneId)
        }
        val formattedDate = dateFormat.format(Date(timestamp))
        return formattedDate.replaceFirstChar { it.uppercase() }
    }

    fun formatTime(timestamp: Long, timeZoneId: String?): String {
        val dateFormat = SimpleDateFormat("h:mma", Locale.getDefault())
        if (timeZoneId != null) {
            dateFormat.timeZone = TimeZone.getTimeZone(timeZoneId)
        }
        return dateFormat.format(Date(timestamp))
    }

    fun formatHour(hours: String): String {
        // Input that doesn't match HH:mm makes parse throw a ParseException, which reaches the
        // caller; the null branch below does not cover it.
        val parsedHour = SimpleDateFormat("HH:mm", Locale.getDefault()).parse(hours)
        if (parsedHour != null) {
            val calendar = Calendar.getInstance().apply {
                time = parsedHour
            }
            // Whole hours drop the minutes, so in an English locale "14:00" gives "2PM" and
            // "09:30" gives "9:30AM".
            return SimpleDateFormat(
                if (calendar.get(Calendar.MINUTE) == 0) "ha" else "h:mma",
                Locale.getDefault(),
            ).format(parsedHour) ?: hours
        }
        return hours
    }

    /**
     * Produces the shortest hour format, ignoring minutes if they're equal to 0
     * Examples:
     * 7:15AM   -> 7:15AM
     * 12:00PM  -> 12PM
     * 9:30PM   -> 9:30PM
     */
    fun formatHourOfDay(time: LocalDateTime): String {
        // Same rule as formatHour but on a LocalDateTime, so no time zone is involved; the marker
        // text follows the default locale.
        val pattern = if (time.minute == 0) "ha" else "h:mma"
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return time.format(formatter)
    }

    fun relativeTimeAgo(date: Date): String {
        // Convert to milliseconds if in seconds
        val time = date.time.let { if (it < 1_000_000_000_000L) it * 1000 else it }
        val now = Calendar.getInstance().time.time
        // Zero, negative and not-yet-reached times all get the same label.
        if (time > now || time <= 0L) {
            return "in the future"
        }
        val elapsed = now - time
        // Thresholds are milliseconds, checked in ascending order; a month is 2_628_000_000 (about
        // 30.4 days) and a year 31_536_000_000 (365 days). For example, 90 minutes (5_400_000)
        // gives "1 hour ago", and 3 hours (10_800_000) gives "3 hours ago".
        return when {
            elapsed < 1_000L -> "Just now"
            elapsed < 60_000L -> "${elapsed / 1_000} seconds ago"
            elapsed < 120_000L -> "1 minute ago"
            elapsed < 3_600_000L -> "${elapsed / 60_000} minutes ago"
            elapsed < 7_200_000L -> "1 hour ago"
            elapsed < 86_400_000L -> "${elapsed / 3_600_000} hours ago"
            elapsed < 172_800_000L -> "Yesterday"
            elapsed < 604_800_000L -> "${elapsed / 86_400_000} days ago"
            elapsed < 1_209_600_000L -> "Last week"
            elapsed < 2_628_000_000L -> "${elapsed / 604_800_000} weeks ago"
            elapsed < 5_256_000_000L -> "Last month"
            elapsed < 31_536_000_000L -> "${elapsed / 2_628_000_000L} months ago"
            // Beyond two years, the platform's relative span string measured against the current
            // time is used.
            elapsed < 63_072_000_000L -> "Last year"
            else -> DateUtils.getRelativeTimeSpanString(time).toString()
        }
    }

    suspend fun findPricing(
        productId: String,
        products: ProductRequest?,
        productDomainModel: ProductsDomainModel?,
        api: CatalogRemoteApi,
    ): PricingResult? {
        // Ids with no matching domain product are dropped; a null request, a missing entry or a
        // null domain model all yield an empty list.
        val listproductItems =
            products?.findItemById(productId)?.productIds?.mapNotNull {
                productDomainModel?.findProductById(it)
            } ?: listOf()

        if (listproductItems.isNotEmpty()) {
            // Takes the lowest unit price over every tier of every product; a product with no
            // tiers makes minOf throw.
            val price = listproductItems.minOf { product -> product.price.tiers.minOf { it.unitPrice } }
            // Locale.US keeps a dot separator, so 4.5 becomes "4.50"; the currency is read from
            // the first product only.
            val formattedPrice = String.format(Locale.US, "%.2f", price)
            val currency = listproductItems.first().price.currency
            return when (currency) {
                "USD" -> PricingResult(
                    listproductItems.size > 1 || listproductItems.any { it.price.tiers.size > 1 },
                    formattedPrice,
                    false,
                )
                else -> error("currency is not handled: $currency")
            }
        }

        // Fall back to the catalog API
        val pricing = loadCheapestPrice(productId, api)
        // The missing price is reported before null is returned to the caller.
        if (pricing == null) {
            reportError("Pricing not found for product: $productId", true)
        }
        return pricing
    }

    suspend fun loadCheapestPrice(productId: String, api: CatalogRemoteApi): PricingResult? {
        // Step 1: get the categories of the requested productId
        val catalogResponse = api.fetchCatalog(productId).valueOrNull() ?: return null
        val categoryId = catalogResponse.categories.firstOrNull()?.id ?: return null

        // Step 2: get category page of the first category -> productPages
        val categoryResponse = api.fetchCategory(productId, categoryId).valueOrNull() ?: return null
        val productPageId = categoryResponse.productPages.firstOrNull()?.id ?: return null

        // Step 3: fetch product page options for the first product page
        val productPageResponse = api.fetchProductSummary(productPageId).valueOrNull() ?: return null
        val products = api.fetchProducts().valueOrNull() ?: return null

        // Option ids are looked up in the full product list, and unknown ids are skipped.
        val options = productPageResponse.groups.flatMap { it.options }.mapNotNull { products.findProductById(it.id) }
        if (options.isEmpty()) return null

        // Find option with cheapest unit price (price per unit)
        val cheapest = if (options.size > 1) {
            // Each option is priced by its tier with the lowest `from`, not its cheapest tier.
            // Ties keep the earlier option. Because reduce is inline, a `return null` here exits
            // loadCheapestPrice entirely.
            options.reduce { accumulator, option ->
                val accMin =
                    accumulator.price.tiers.minByOrNull { it.from }?.let { it.unitPrice / accumulator.unitsPerOption() }
                        ?: return null
                val optMin =
                    option.price.tiers.minByOrNull { it.from }?.let { it.unitPrice / option.unitsPerOption() }
                        ?: return null
                if (accMin <= optMin) accumulator else option
            }
        } else {
            options.first()
        }

        // The winner's price is recomputed so the single-option case is handled the same way.
        val minTierUnitPrice = cheapest.price.tiers.minByOrNull { it.from }
            ?.let { it.unitPrice / cheapest.unitsPerOption() }
            ?: return null

        val currency = cheapest.price.currency
        val formattedPrice = String.format(Locale.US, "%.2f", minTierUnitPrice)

        return when (currency) {
            "USD" -> PricingResult(
                options.size > 1 || options.any { it.price.tiers.size > 1 },
                formattedPrice,
                cheapest.unitsPerOption() > 1,
            )
            else -> error("currency is not handled: $currency")
        }
    }

    suspend fun getCrossSellPricing(
        item: ProductPageCrossSellItem,
        products: ProductRequest?,
        productDomainModel: ProductsDomainModel?,
        api: CatalogRemoteApi,
    ): CrossSellProductUi? {
        // A missing price yields null, but an unhandled currency error propagates from
        // findPricing.
        val pricing = findPricing(item.id, products, productDomainModel, api) ?: return null
        return with(item) {
            CrossSellProductUi(
                id = id,
                title = title,
                previewUrl = previewURL,
                price = pricing.price,
                hasMultiplePrices = pricing.hasMultiplePrices,
                showUnitQualifier = pricing.showUnitQualifier,
                raldaVo = raldaVo,
                raldaVoId = raldaVoId,
            )
        }
    }
}

/** The units that one option of a product page sells: the product model carries no pack size, so one. */
private fun com.quarera.core.model.product.ProductDomainModel.unitsPerOption(): Int = 1
