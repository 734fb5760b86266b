package app.confirmation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.checkout.rows.CheckoutLabeledPriceRow
import app.checkout.rows.CheckoutValueRow
import app.checkout6.CheckoutInputModel
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.d5_2
import com.quarera.pelredor.cvs.R

internal class CheckoutLabelItem(
    private val value: String,
    private val checkoutInfo: CheckoutInputModel,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Kind 0 is the quantity discount row and 1 is a value row with no label. Any other kind
        // is the tax row. Every row shows its price in the order's currency.
        when (kind) {
            0 -> d5_2.i(null, e_2.P(currentComposer, R.string.checkout_quantity_discount_label), value, checkoutInfo.currency)
            1 -> CheckoutValueRow(null, value, checkoutInfo.currency)
            else -> CheckoutLabeledPriceRow(null, e_2.P(currentComposer, R.string.checkout_tax_label), value, checkoutInfo.currency)
        }
    }
}
