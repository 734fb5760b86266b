package sizing

/** Coil's precision under the name `app.ui5.DispatchingAction` kind 7 gives it. */
typealias ScalePrecision = coil.size.Precision
