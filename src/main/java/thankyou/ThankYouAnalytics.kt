package thankyou

/**
 * The thank-you screen's analytics as app.assetview.ActionDispatcher kind 2 (the review tap) names them: the app's
 * tracker ([app.analytics3.AttributionEvents], whose implementation is [app.analytics3.AnalyticsEventLogger] with its
 * `eventLogger`).
 */
typealias ThankYouAnalytics = app.analytics3.AttributionEvents

typealias DefaultThankYouAnalytics = app.analytics3.AnalyticsEventLogger
