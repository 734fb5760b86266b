package app.events

/** The monitoring event actions under the name ComposeNavigationObserver imports; it is [app.telemetry.model.EventAction]. */
typealias EventAction = app.telemetry.model.EventAction
