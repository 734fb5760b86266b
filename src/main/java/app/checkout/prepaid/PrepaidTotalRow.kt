/*
 * Draws the prepaid label and the formatted amount in one full-width row; [total] is shown as
 * given, and only the currency code is turned into its symbol.
 */
package app.checkout.prepaid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.checkout6.CheckoutFormatter
import com.quarera.pelredor.cvs.R

/** The part of the order paid online ([total], formatted), under the order's total. */
@Composable
fun PrepaidTotalRow(modifier: Modifier = Modifier, currency: String, total: String) {
    // SpaceBetween pushes the label and the price to opposite edges.
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(stringResource(R.string.order_items_prepaid_label))
        Text(stringResource(R.string.checkout_price_with_currency, CheckoutFormatter.getCurrencySymbol(currency), total))
    }
}
