package app.logging

/** The app's debug log under the name that app.inference.OnnxModelSession imports; it is [logging.Logger]. */
typealias Logger = logging.Logger
