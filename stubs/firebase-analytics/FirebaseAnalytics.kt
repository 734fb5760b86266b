// Stands in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here serves:
// logEvent keeps the events of this process in memory and sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

/** FirebaseAnalytics: one instance per process; [events] holds what was logged, oldest first. */
class FirebaseAnalytics private constructor() {
    val events: MutableList<Pair<String, Bundle?>> = java.util.Collections.synchronizedList(ArrayList())

    fun logEvent(name: String, params: Bundle?) {
        events += name to params
    }

    companion object {
        private val instance by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
