package layer

/** The designer's text layer under the name app/designer/callbacks/EditTextAction uses: layers.TextLayer. */
typealias TextLayer = layers.TextLayer
