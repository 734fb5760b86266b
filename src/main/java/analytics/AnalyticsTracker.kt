package analytics

/**
 * The screens' tracker under the name the decompiled screens and lambdas inject (`tracker.logger.logEvent(..)`):
 * the app's [app.analytics3.AnalyticsEventLogger].
 */
typealias AnalyticsTracker = app.analytics3.AnalyticsEventLogger
