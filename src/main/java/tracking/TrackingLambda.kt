package tracking

/**
 * The screen-entry events under the name ScreensKt.HelpMenuScreen gives them: `TrackingLambda(tracker, 11)` (its
 * on-resume effect, "HelpMenu") is app.checkout.AnalyticsNavigationAction, the same kinds.
 */
typealias TrackingLambda = app.checkout.AnalyticsNavigationAction
