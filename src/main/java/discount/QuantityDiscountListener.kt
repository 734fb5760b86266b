package discount

import com.quarera.pelredor.ui.raldavo.viewholder.RaldaVoItemUiModel

/** What RaldaVoView reports: its close button and the tapped quantity-discount tier. */
interface QuantityDiscountListener {
    fun onCloseClicked()
    fun onRaldaVoItemClicked(item: RaldaVoItemUiModel)
}
