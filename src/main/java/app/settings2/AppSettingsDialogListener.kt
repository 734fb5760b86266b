/*
 * Handles a tap on a permission dialog's button: logs an analytics event naming the permission and
 * screen, dismisses the dialog and opens the system details page for this app.
 */
package app.settings2

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.analytics3.AttributionEvents
import app.analytics3.AttributionEventsImpl
import permission.PermissionType

class AppSettingsDialogListener(private val activity: Activity, private val screen: String, val analytics: AttributionEvents, private val authorization: PermissionType) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // The cast throws ClassCastException if analytics is not an AttributionEventsImpl, before
        // anything is logged or dismissed.
        val events = analytics as AttributionEventsImpl
        events.eventLogger.logEvent(
            "app_authorizations_customPopupSettingsTapped",
            mapOf("authorization" to authorization.trackingName, "screen" to screen),
        )
        dialogInterface.dismiss()

        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(intent)
    }
}
