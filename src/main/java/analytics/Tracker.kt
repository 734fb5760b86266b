package analytics

/** The help menu's tracker (ScreensKt.HelpMenuScreen, injected; go.HelpMenuContent passes it): app.analytics3.AttributionEvents. */
typealias Tracker = app.analytics3.AttributionEvents
