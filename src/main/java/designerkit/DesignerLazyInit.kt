package designerkit

import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import designresources.DesignResources

/** What the designer builds once: kind 0 its pages' resources, kind 1 its print settings (the minimum DPI). */
class DesignerLazyInit(val fragment: DesignerFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> DesignResources(fragment.requireContext())
        else -> fragment.maxDpi
    }
}
