package designerkit

import android.net.Uri
import app.cart.CropInfoDomainModel
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment

/**
 * The designer's callbacks, chosen by [kind]: 4, Validate has ended (the validating state goes); 11, the editor
 * changed the design: a photo put in the current page (a `Uri`) or an adjustment of its photo (a `Pair` of the
 * adjustment and its value) or the crop the user gave it in its frame (a `CropInfoDomainModel`), which the view model
 * keeps.
 */
class DesignerCallback(val fragment: DesignerFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> fragment.isValidating.value = false
            11 -> when (value) {
                is Uri -> fragment.designerViewModel.addPhoto(value)
                is Pair<*, *> -> fragment.designerViewModel.setAdjustment(value.first as AdjustmentType, value.second as Float)
                is CropInfoDomainModel -> fragment.designerViewModel.setCrop(value)
            }
            else -> throw IllegalArgumentException("No designer callback $kind")
        }
    }
}
