/*
 * Looks up the activity's main fragment container view, and throws when the layout has no such
 * view.
 */
package compat

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat
import com.quarera.pelredor.cvs.R

/** requireMainContainer(activity) = ActivityCompat.requireViewById(activity, R.id.mainFragmentContainerView). */
object ActivityViews {
    fun requireMainContainer(activity: Activity): View = ActivityCompat.requireViewById(activity, R.id.mainFragmentContainerView)
}
