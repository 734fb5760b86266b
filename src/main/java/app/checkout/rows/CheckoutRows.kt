package app.checkout.rows

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.checkout6.CheckoutFormatter
import app.util2.AppHelpers
import com.quarera.pelredor.cvs.R
import androidx.compose.ui.text.font.FontWeight

/**
 * The checkout's price rows as the order confirmation's line items (`app.confirmation.CheckoutLabelItem`) call them.
 * [CheckoutLabeledPriceRow] is the first commit's `AppHelpers.PriceRow` (label, then the price in [currency]).
 */
@Composable
fun CheckoutLabeledPriceRow(modifier: Modifier?, label: String, price: String, currency: String) =
    AppHelpers.PriceRow(modifier ?: Modifier, label, price, currency)

/**
 * The subtotal row (its label is its own, the caller gives only the amount), as the first commit's
 * `app.utils.SubtotalRow` draws it (that file stays pending).
 */
@Composable
fun CheckoutValueRow(modifier: Modifier?, subtotal: String, currency: String) {
    Row((modifier ?: Modifier).fillMaxWidth()) {
        Text(stringResource(R.string.checkout_subtotal_label), Modifier.weight(1f), fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.checkout_price_with_currency, CheckoutFormatter.getCurrencySymbol(currency), subtotal), fontWeight = FontWeight.Bold)
    }
}
