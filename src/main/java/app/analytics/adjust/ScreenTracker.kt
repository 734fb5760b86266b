package app.analytics.adjust

/** The Adjust screen tracker as AnalyticsEventLogger holds it (AdjustScreenTracker). */
interface ScreenTracker
