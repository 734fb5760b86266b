package app.cache

/**
 * What AnalyticsTracker handles: an event, a state change or a screen.
 */
sealed class TrackAction

/** AnalyticsTracker's names for the same types. */
typealias Processor = TrackAction
typealias TrackScreen2 = TrackScreen
