package analytics

import android.os.Bundle

/** The crash reporter's analytics event logger (`logEvent(params)`), which NavigationHelper answers by skipping. */
interface AnalyticsLogger {
    fun logEvent(params: Bundle?)
}
