package analytics

/**
 * The screens' tracker under the name the decompiled screens and lambdas inject (`tracker.logger.logEvent(..)`):
 * the app's [app.analytics3.AnalyticsEventLogger].
 */
typealias AnalyticsTracker = app.analytics3.AnalyticsEventLogger

/** The same tracker as the designer's actions name it (`(tracker as AnalyticsTrackerImpl).logger.logEvent(..)`). */
typealias AnalyticsTrackerImpl = app.analytics3.AnalyticsEventLogger

/** The same tracker as the sheets' lambdas name it (`(sheet.tracker as EventTrackerImpl).logger.logEvent(..)`). */
typealias EventTrackerImpl = app.analytics3.AnalyticsEventLogger

/** The same tracker as the cart's clear action names it (`service.client.logEvent(..)`). */
typealias AnalyticsService = app.analytics3.AnalyticsEventLogger
