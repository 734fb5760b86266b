package handler

import androidx.fragment.app.FragmentManager
import app.binding.DesignerBinding
import app.designer.DesignerPageIndicatorUiModel
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment

/**
 * A tapped row of a designer list, by [kind]: 2 a page of the page indicator, which the designer (the fragment that
 * holds [binding]) shows. Written from its caller (app.designer.callbacks.DesignerSetupAction).
 */
class ActionHandler(val binding: DesignerBinding, val kind: Int) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (kind) {
            2 -> FragmentManager.findFragment<DesignerFragment>(binding.root)
                .designerViewModel.selectPage((item as DesignerPageIndicatorUiModel).position)
            else -> throw IllegalArgumentException("No action handler $kind")
        }
    }
}
