/*
 * Forwards the fragment lifecycle callbacks of the fragment manager it is registered with to the
 * monitoring service. Each event is tagged with the fragment's class name. It keeps no state of
 * its own. ActivityLifecycleTracker creates one instance per created activity and gives it that
 * tracker's own service, so fragment events and activity events go to the same place.
 */
package app.tracking

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import events.EventAction
import monitoring.MonitoringService

class FragmentLifecycleTracker(private val service: MonitoringService) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * In the framework's order, attach is reported before create for the same fragment.
     */
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        service.trackAction(EventAction.ANDROID_FRAGMENT_ATTACHED, f.javaClass.name)
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        service.trackAction(EventAction.ANDROID_FRAGMENT_CREATED, f.javaClass.name)
    }

    /**
     * The framework reports destroy before detach, so these two events arrive in that order for
     * one fragment.
     */
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        service.trackAction(EventAction.ANDROID_FRAGMENT_DESTROYED, f.javaClass.name)
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        service.trackAction(EventAction.ANDROID_FRAGMENT_DETACHED, f.javaClass.name)
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        service.trackAction(EventAction.ANDROID_FRAGMENT_PAUSED, f.javaClass.name)
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        service.trackAction(EventAction.ANDROID_FRAGMENT_RESUMED, f.javaClass.name)
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        service.trackAction(EventAction.ANDROID_FRAGMENT_STARTED, f.javaClass.name)
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        service.trackAction(EventAction.ANDROID_FRAGMENT_STOPPED, f.javaClass.name)
    }

    /**
     * The framework calls this only when the fragment's onCreateView returned a view, so fragments
     * without a view never produce this event.
     */
    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        service.trackAction(EventAction.ANDROID_FRAGMENT_VIEW_CREATED, f.javaClass.name)
    }
}
