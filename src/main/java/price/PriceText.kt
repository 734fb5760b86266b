package price

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import com.quarera.pelredor.cvs.R

/**
 * A product's price as the feed's cards show it (`priceText(price, hasMultiplePrices, showUnitQualifier)` of
 * `app.feed2.ProductItemContent`, declared nowhere; the merged `app/navigation2/StoreHelpers.priceLabel`, pending,
 * builds the same label), as the card's AnnotatedString: "From " when the product has several prices, then "$" and [price] (which carries no
 * currency symbol), then " per card" with [showUnitQualifier].
 */
@Composable
fun priceText(price: String, hasMultiplePrices: Boolean, showUnitQualifier: Boolean): AnnotatedString = buildAnnotatedString {
    if (hasMultiplePrices) { append(stringResource(R.string.catalog_product_details_from)); append(' ') }
    append('$'); append(price)
    if (showUnitQualifier) { append(' '); append(stringResource(R.string.feed_price_per_card)) }
}
