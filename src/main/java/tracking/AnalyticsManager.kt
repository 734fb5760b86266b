package tracking

import app.analytics3.AnalyticsEventLogger
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics: the event log and Firebase. */
interface Analytics

class AnalyticsManager(val eventTracker: EventTracker, val firebaseTracker: FirebaseTracker) : Analytics

/** Hands the app's events on to [AnalyticsEventLogger.logEvent]. */
class EventTracker(private val logger: AnalyticsEventLogger) {
    fun track(name: String, params: Map<String, Any?>) = logger.logEvent(name, params)
}

class FirebaseTracker(val firebaseAnalytics: FirebaseAnalytics)
