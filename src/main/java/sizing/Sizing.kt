package sizing

/** Coil's precision and size under the names `app.ui5.DispatchingAction` kind 7 gives them. */
typealias ScalePrecision = coil.size.Precision
typealias TargetSize = coil.size.Size
