package app.analytics3

/** The tracker's class under the discount banner's name (it casts Koin's logger to it). */
typealias AnalyticsEventLoggerImpl = AnalyticsEventLogger
