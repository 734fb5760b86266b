package app.workutils

import android.content.Context
import androidx.work.impl.utils.PackageManagerHelper

/**
 * WorkManager's component switch under the name app.result.CreateSchedulersFunction gives it.
 * - setEnabled(context, component, enabled) = PackageManagerHelper.setComponentEnabled: enables or disables a
 *   manifest component (there, SystemJobService).
 */
@Suppress("RestrictedApi")
object ComponentEnabler {
    @JvmStatic
    fun setEnabled(context: Context, component: Class<*>, enabled: Boolean) =
        PackageManagerHelper.setComponentEnabled(context, component, enabled)
}
