package app.navigation

/**
 * The close event that app.ui.actions.NavigationEventDispatcher (kind 0) hands its screen's callback (declared nowhere;
 * written from that call). No screen in the build consumes it yet.
 */
data object CloseRequested
