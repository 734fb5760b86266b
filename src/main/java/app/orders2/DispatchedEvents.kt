package app.orders2

// The fixed events that app.ui.EventDispatcher sends to its callback (no screen in the build consumes them yet).
data object ClearAction
