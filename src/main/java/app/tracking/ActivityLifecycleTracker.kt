/*
 * Reports each activity lifecycle callback to the monitoring service under the activity's class
 * name. On create, a fragment tracker is made and stored by class name, and it is registered with
 * the fragment manager of activities that can be cast to k_2. On destroy, the tracker is taken out
 * of the map and unregistered. A create must therefore come before its destroy for the tracker to
 * be found.
 */
package app.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import events.EventAction
import app.core4.k_2
import monitoring.MonitoringService

class ActivityLifecycleTracker(private val service: MonitoringService) : Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by class name, so a second live instance of the same activity class replaces the
     * tracker stored for the first.
     */
    private val sessionsByActivity = HashMap<String, FragmentLifecycleTracker>();

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val name = activity.javaClass.name
        service.trackAction(EventAction.ANDROID_ACTIVITY_CREATED, name)
        // The Activity exists at this point.
        val sessionFragmentCallback = FragmentLifecycleTracker(service)
        sessionsByActivity[name] = sessionFragmentCallback

        // Activities that are not k_2 still get a stored tracker, but nothing registers it.
        val fragmentActivity = activity as? k_2

        // Passing false limits the callbacks to this manager's own fragments, so fragments held by
        // child fragment managers are not reported.
        fragmentActivity?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
            sessionFragmentCallback,
            false
        )
    }

    override fun onActivityDestroyed(activity: Activity) {
        val name = activity.javaClass.name
        service.trackAction(EventAction.ANDROID_ACTIVITY_DESTROYED, name)
        // The entry is read and then removed, so no tracker stays in the map after its activity
        // name is destroyed.
        val sessionFragmentCallback = sessionsByActivity[name]
        sessionsByActivity.remove(name)
        // The Activity is starting to destroy at this point.
        if (sessionFragmentCallback != null) {
            val activity = activity as? k_2
            if (activity != null) {
                activity.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(
                    sessionFragmentCallback
                )
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        service.trackAction(EventAction.ANDROID_ACTIVITY_PAUSED, activity.javaClass.name)
    }

    override fun onActivityResumed(activity: Activity) {
        service.trackAction(EventAction.ANDROID_ACTIVITY_RESUMED, activity.javaClass.name)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        service.trackAction(EventAction.ANDROID_ACTIVITY_SAVE_INSTANCE, activity.javaClass.name)
    }

    override fun onActivityStarted(activity: Activity) {
        service.trackAction(EventAction.ANDROID_ACTIVITY_STARTED, activity.javaClass.name)
    }

    override fun onActivityStopped(activity: Activity) {
        service.trackAction(EventAction.ANDROID_ACTIVITY_STOPPED, activity.javaClass.name)
    }
}
