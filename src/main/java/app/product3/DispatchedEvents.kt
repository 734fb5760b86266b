package app.product3

// The fixed events that app.ui.EventDispatcher sends to its callback (no screen in the build consumes them yet).
data object AddAction
data object RemoveAction
data object SaveAction
data object ShareAction
