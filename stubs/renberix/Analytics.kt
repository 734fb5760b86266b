// Stands in for the Renberix CRM SDK's analytics (com.renberix.analytics), which no registry
// serves: it keeps the profile, push token and events in memory and sends nothing.
package com.renberix.analytics

import android.content.Intent
import com.renberix.analytics.model.Event
import com.renberix.analytics.model.Profile

object Renberix {
    /** Events created so far, oldest first. */
    val events: MutableList<Event> = java.util.Collections.synchronizedList(mutableListOf())

    var profile: Profile? = null
        private set

    var pushToken: String? = null
        private set

    fun createEvent(event: Event): Renberix = apply { events += event }

    fun setProfile(profile: Profile): Renberix = apply { this.profile = profile }

    fun setPushToken(pushToken: String): Renberix = apply { this.pushToken = pushToken }

    /** The SDK would report an opened push here; the stand-in has nowhere to report it. */
    fun handlePush(intent: Intent?): Renberix = this
}
