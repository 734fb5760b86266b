package databinding

/** The designer screen's binding (layout fragment_designer), which DesignerFragment names so: app.binding.DesignerBinding. */
typealias FragmentDesignerBinding = app.binding.DesignerBinding
