/*
 * Fills a lazy list with checkout rows in one of two layouts chosen by kind. Kind 0 lists one row
 * per detailed price entry, then adds discount, print dimension, summary and tax rows in that
 * fixed order, each only when the formatter returns a non-null value. Any other kind puts the
 * checkout header above the price entries and adds nothing after them.
 */
package app.confirmation

import androidx.compose.foundation.lazy.LazyListScope
import app.checkout6.CheckoutInputModel
import app.checkout6.CheckoutFormatter
import app.checkout3.CheckoutScreens
import app.list.IndexedListLambda
import com.google.android.gms.internal.measurement.d5_2

internal class CheckoutLazyColumnContent(
    private val checkoutInfo: CheckoutInputModel,
    private val onItemAction: (String) -> Any?,
    private val kind: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        when (kind) {
            0 -> {
                val items = checkoutInfo.detailedPrice
                val itemRow = CheckoutItemRow(items, onItemAction, checkoutInfo, 0)
                // The count comes from the list size, no keys are given, so rows are tracked by
                // position, and IndexedListLambda goes in as the content type function.
                lazyListScope.items(items.size, null, IndexedListLambda(4, items)) { index -> itemRow(this, index) }
                val discount = CheckoutFormatter.raldaVo(checkoutInfo)
                if (discount != null) {
                    val discountItem = CheckoutLabelItem(discount, checkoutInfo, 0)
                    lazyListScope.item { discountItem(this) }
                }
                val printDimensions = CheckoutFormatter.printDimensions(checkoutInfo)
                if (printDimensions != null) {
                    // The pair's first value is shown as the row's text and its second as the
                    // amount.
                    val dimensions = printDimensions.first
                    val quantity = printDimensions.second
                    // The row that the merged ComposeLambda's kind 1 draws (that lambda stays pending).
                    lazyListScope.item { d5_2.i(null, dimensions, quantity, checkoutInfo.currency) }
                }
                val summary = CheckoutFormatter.summaryValue(checkoutInfo)
                if (summary != null) {
                    // Label kind 1 shows the summary without a label.
                    val summaryItem = CheckoutLabelItem(summary, checkoutInfo, 1)
                    lazyListScope.item { summaryItem(this) }
                }
                val tax = CheckoutFormatter.tax(checkoutInfo)
                if (tax != null) {
                    // Label kind 2 falls to the else branch, which draws the tax row.
                    val taxItem = CheckoutLabelItem(tax, checkoutInfo, 2)
                    lazyListScope.item { taxItem(this) }
                }
            }
            else -> {
                // Added before the items, so the header stays at the top of the list.
                lazyListScope.item(content = CheckoutScreens.header)
                val items = checkoutInfo.detailedPrice
                val itemRow = CheckoutItemRow(items, onItemAction, checkoutInfo, 1)
                lazyListScope.items(items.size, null, IndexedListLambda(6, items)) { index -> itemRow(this, index) }
            }
        }
    }
}
