package designerkit

/** The designer's photo adjustments (ordinals: brightness, contrast, saturation): the crop view's [app.cropview.internal.AdjustmentType]. */
typealias AdjustmentType = app.cropview.internal.AdjustmentType
