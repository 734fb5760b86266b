package app.designer.callbacks

import androidx.navigation.fragment.findNavController
import app.enums.PriceUpgrade
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * After the upgrade card's cart add (UpgradeCardAction kinds 3 and 4: kind 0 after upgrading, 1 after declining), on
 * the main thread: the designs are in the cart, so the designer closes, as `designerkit.CartAddedAction` does.
 */
class ApplyTokenCoroutine(
    val fragment: DesignerFragment,
    val upgrade: PriceUpgrade,
    continuation: Continuation<Any?>?,
    val kind: Int,
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        fragment.findNavController().popBackStack()
        return Unit
    }
}
