package designerkit

import androidx.navigation.fragment.findNavController
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment

/** Kind 0: the design of [productType] is in the cart: the designer closes. */
class CartAddedAction(val fragment: DesignerFragment, val productType: String, val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
