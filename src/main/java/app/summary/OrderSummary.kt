package app.summary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.checkout6.CheckoutDetailedPriceModel
import app.checkout6.currencySymbol
import app.checkout6.formatPrice
import com.quarera.pelredor.cvs.R

/**
 * The order's price summary on the payment recap: each priced line (quantity and product, its amount after
 * discounts), then the [total]; whether the tax is in it ([taxesIncluded]) the card under it tells.
 */
@Composable
fun OrderSummary(currency: String, items: List<CheckoutDetailedPriceModel>, total: String, taxesIncluded: Boolean) = Column {
    val symbol = currencySymbol(currency)
    items.forEach {
        Row(Modifier.fillMaxWidth()) {
            Text("${it.quantity} x ${it.productId}", Modifier.weight(1f))
            Text(stringResource(R.string.checkout_price_with_currency, symbol, formatPrice(it.discountedTotal ?: it.total)))
        }
    }
    Row(Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.order_items_total_label), Modifier.weight(1f))
        Text(stringResource(R.string.checkout_price_with_currency, symbol, total))
    }
}
