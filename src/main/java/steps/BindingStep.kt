package steps

/** A step on the designer's views by kind (app/designer/callbacks/DesignerSetupAction's name): bindingupdates.BindingUpdate. */
typealias BindingStep = bindingupdates.BindingUpdate
