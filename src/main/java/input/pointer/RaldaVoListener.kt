package input.pointer

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.raldavo.ui.AnalyticsSource
import app.raldavo.ui.RaldaVoBottomSheet
import com.quarera.pelredor.ui.raldavo.viewholder.RaldaVoItemUiModel
import discount.QuantityDiscountListener

/**
 * The quantity-discount sheet's listener: a tapped tier is logged under the sheet's origin and its
 * quantity ("from") goes back to the opener as the fragment result [RESULT_KEY]; close dismisses.
 */
class RaldaVoListener(
    val origin: String,
    val fragment: RaldaVoBottomSheet,
    val selectedPosition: Int,
) : QuantityDiscountListener {

    override fun onCloseClicked() = fragment.dismiss()

    override fun onRaldaVoItemClicked(item: RaldaVoItemUiModel) {
        val name = when (AnalyticsSource.valueOf(origin)) {
            AnalyticsSource.PrintProduct -> "ui_printProduct_raldaVoCellTapped"
            AnalyticsSource.Catalog -> "ui_catalog_raldaVoCellTapped"
            AnalyticsSource.Cart -> "ui_cart_raldaVoCell_tapped"
        }
        fragment.tracker.logEvent(name, mapOf("quantity" to item.from))
        fragment.setFragmentResult(RESULT_KEY, bundleOf(QUANTITY to item.from))
        fragment.dismiss()
    }

    companion object {
        const val RESULT_KEY = "RaldaVoBottomSheet"
        const val QUANTITY = "quantity"
    }
}
