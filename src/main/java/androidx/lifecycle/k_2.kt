/*
 * Abstract adapter that gives every Application.ActivityLifecycleCallbacks method an empty body,
 * so a subclass overrides only the activity events it cares about.
 */
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class k_2 : Application.ActivityLifecycleCallbacks {

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

  override fun onActivityStarted(activity: Activity) {}

  override fun onActivityResumed(activity: Activity) {}

  override fun onActivityPaused(activity: Activity) {}

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

  override fun onActivityDestroyed(activity: Activity) {}

}
