package layer

/** The designer's photo layer under the name app/designer/callbacks/DesignerContent uses: the page's photo frame. */
typealias ImageLayer = layers.PhotoFrameLayer
