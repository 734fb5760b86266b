package go

// The fixed events that app.ui.EventDispatcher sends to its callback (no screen in the build consumes them yet).
data object HomeAction
data object ProfileAction
data object SearchAction
data object SettingsAction
