package analytics

/** The attribution workers' name for the tracker helper. */
typealias TrackerHelper = app.analytics3.AttributionTrackerHelper
