package app.viewmodel

// The button events that app.ui.actions.NavigationEventDispatcher hands its screen's callback (declared nowhere;
// written from those calls): kind 1 the primary action, 2 the secondary one. No screen in the build consumes them yet.

data object PrimaryActionRequested

data object SecondaryActionRequested
