/*
 * Lays out an order recap as a full-width column. It shows an optional title, one row per price
 * line, then subtotal, optional discount and total rows. Each row pushes its label and its amount
 * to opposite ends.
 */
package recap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.checkout6.CheckoutDetailedPriceDomainModel
import app.checkout6.CheckoutFormatter
import com.quarera.pelredor.cvs.R

/** The order's price lines (product and quantity with its total), its subtotal, its discount if any and its total. */
@Composable
fun OrderRecapSummary(title: String?, lines: List<CheckoutDetailedPriceDomainModel>, subtotal: String, discount: String?, total: String) {
    Column(Modifier.fillMaxWidth()) {
        title?.let { Text(it) }
        // Each line shows its discounted total when one is set and its plain total otherwise: a
        // null discountedTotal with a total of 12.5 shows 12.5 as CheckoutFormatter formats it.
        lines.forEach { line -> Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) { Text("${line.productId} x${line.quantity}"); Text(CheckoutFormatter.formatFloat(line.discountedTotal ?: line.total)) } }
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) { Text(stringResource(R.string.checkout_subtotal_label)); Text(subtotal) }
        // A null discount leaves out the whole row rather than showing an empty amount.
        discount?.let { Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) { Text(stringResource(R.string.checkout_quantity_discount_label)); Text(it) } }
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) { Text(stringResource(R.string.order_items_total_label)); Text(total) }
    }
}
