/*
 * Draws one full-width row: a label whose text depends on whether taxes are included, then the
 * struck-through price before discount if [rawPrice] is given, then the bold [price]. Both prices
 * share one currency symbol.
 */
package app.checkout.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.checkout6.CheckoutFormatter
import com.quarera.pelredor.cvs.R

/**
 * The order's total due in store (with or without taxes, as [isTaxIncluded] says), after the price before any
 * discount ([rawPrice], struck through) when there is one.
 */
@Composable
fun OrderTotalRow(modifier: Modifier = Modifier, currency: String, price: String, rawPrice: String?, isTaxIncluded: Boolean) {
    // Looked up once, so both prices show the same symbol.
    val symbol = CheckoutFormatter.getCurrencySymbol(currency)
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // weight(1f) lets the label fill the free width, which keeps both prices at the row's end.
        Text(stringResource(if (isTaxIncluded) R.string.checkout_due_in_store_with_taxes_label else R.string.checkout_due_in_store_without_taxes_label), Modifier.weight(1f))
        // Drawn only when rawPrice is non-null; the 8dp end padding keeps it apart from the final
        // price.
        rawPrice?.let { Text(stringResource(R.string.checkout_price_with_currency, symbol, it), Modifier.padding(end = 8.dp), textDecoration = TextDecoration.LineThrough) }
        Text(stringResource(R.string.checkout_price_with_currency, symbol, price), fontWeight = FontWeight.Bold)
    }
}
