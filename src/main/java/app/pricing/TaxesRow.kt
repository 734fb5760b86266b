package app.pricing

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.checkout6.currencySymbol
import com.quarera.pelredor.cvs.R

/** The tax line of a price summary: the label, then the [amount] in the [currency]. */
@Composable
fun TaxesRow(currency: String, amount: String) = Row(Modifier.fillMaxWidth()) {
    Text(stringResource(R.string.checkout_tax_label), Modifier.weight(1f))
    Text(stringResource(R.string.checkout_price_with_currency, currencySymbol(currency), amount))
}
