package app.calderix

// The fixed events that app.ui.EventDispatcher sends to its callback (no screen in the build consumes them yet).
data object DeleteAction
data object EditAction
