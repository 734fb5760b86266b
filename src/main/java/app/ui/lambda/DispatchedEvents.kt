package app.ui.lambda

// The fixed events that app.ui.EventDispatcher sends to its callback (no screen in the build consumes them yet).
data object BackAction
data object CloseAction
data object ToggleAction
