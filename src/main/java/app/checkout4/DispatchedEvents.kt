package app.checkout4

// The fixed events that app.ui.EventDispatcher sends to its callback (no screen in the build consumes them yet).
data object ApplyAction
data object PayAction
