package app.checkout3

import app.confirmation.OrderPriceRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.quarera.pelredor.cvs.R

/**
 * The checkout screens' item list names that `app.confirmation.CheckoutLazyColumnContent` (its kind 1) and
 * `ItemListContent` (variant 1) call, written from those calls: [header] heads the list as the confirmation's title
 * heads its line items (`ConfirmOrderContent`), and [ItemLine] is one priced line with its quantity: the first
 * commit's `app.confirmation.OrderPriceRow`.
 */
object CheckoutScreens {
    @JvmField
    val header: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.checkout_confirm_order_title), fontWeight = FontWeight.Bold)
    }

    @JvmStatic
    @Composable
    fun ItemLine(modifier: Modifier?, label: String, quantity: Int, price: String, currency: String) =
        OrderPriceRow(modifier ?: Modifier, label, quantity, price, currency)
}
