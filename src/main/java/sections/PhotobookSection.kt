package sections

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment

/** Kind 1: as one of the designer's sheets opens, the slider and the validate bar close, so one tool shows at a time. */
class PhotobookSection(val fragment: DesignerFragment, val kind: Int) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, child: Fragment) {
        fragment.hideSlider()
        fragment.hideValidateView()
    }
}
