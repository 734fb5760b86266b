package com.quarera.pelredor.ui.main

import adjust.AdjustTracker

/**
 * MainActivity's services under the names its destination listener calls (`appContainer.eventTracker.trackEvent`):
 * an event by its Adjust token, sent through [AdjustTracker.trackEvent].
 */
object AppContainer {
    val eventTracker: AppContainer get() = this

    fun trackEvent(token: String) = AdjustTracker.trackEvent(token)
}
