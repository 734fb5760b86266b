package app.orders2

// The order events that app.ui.actions.NavigationEventDispatcher hands its screen's callback (declared nowhere; written
// from those calls): kind 3 the order's details, 4 a retry, any other kind the order list. No screen in the
// build consumes them yet.

data object OrderDetailsRequested

data object RetryRequested

data object OrderListRequested
