package app.designer.callbacks

import app.binding.DesignerBinding
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import com.quarera.pelredor.ui.catalog.customproducts.designer.hideKeyboard

/** A step of [fragment] on its views, by [kind]: 12 closes the keyboard. Written from its caller (DesignerSetupAction). */
class DesignerBindingAction(val fragment: DesignerFragment, val kind: Int) : (DesignerBinding) -> Unit {
    override fun invoke(binding: DesignerBinding) {
        when (kind) {
            12 -> fragment.hideKeyboard()
            else -> throw IllegalArgumentException("No designer binding action $kind")
        }
    }
}
