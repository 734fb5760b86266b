package designerkit

import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment

/** The designer's listener; its callers call none of its members yet. */
class DesignerListener(val fragment: DesignerFragment)
