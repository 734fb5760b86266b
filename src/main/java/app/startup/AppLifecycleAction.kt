/*
 * Runs the app's foreground and background hooks as a no-argument callback chosen by actionId: 0
 * for foreground, any other value for background. The foreground path gathers launch type,
 * versions, permission states, notification channel state, the previous-run crash flag, device and
 * screen data and the standby bucket into one app_launch_state event. It then sends an opened-app
 * event to Renberix, starts refresh, flag fetch and sync, and registers a network callback. The
 * background path logs and flushes, resets launch-tracker state, clears the crash flag read by the
 * foreground path, and unregisters that network callback.
 */
package app.startup

import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import analytics.renberix.RenberixTracker
import app.analytics3.AttributionEventsImpl
import app.permissions.PhotosPermission
import appinfo.AppInfo
import com.renberix.analytics.Renberix
import com.renberix.analytics.model.Event
import com.renberix.analytics.model.EventKey
import com.renberix.analytics.model.EventMetric
import com.quarera.pelredor.app.PelreDorApp
import crash.CrashRecorderImpl
import errors.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import permission.LocationPermission
import storage.keyvalue.KeyValueStorageImpl
import java.util.Locale

class AppLifecycleAction(
    private val app: PelreDorApp,
    private val actionId: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (actionId) {
            // App came to the foreground
            0 -> {
                val applicationScope = app.applicationScope
                val trackerHelper = app.trackerHelper
                // The launch type is read before any state changes here, and the background branch
                // later nulls this tracker's cachedLaunchType and fromVersion.
                val launchTracker = trackerHelper.launchTracker as LaunchTracker
                val launchType = launchTracker.launchType()
                val context = trackerHelper.context
                val versionCode = AppInfo.versionCode(context)
                val fromVersion = launchTracker.fromVersion
                val systemVersion = Build.VERSION.RELEASE
                val sdkInt = Build.VERSION.SDK_INT
                val sdkVersion = sdkInt.toString()
                val locale = Locale.getDefault().toLanguageTag()
                val permissionChecker = trackerHelper.permissionChecker

                // POST_NOTIFICATIONS is a runtime permission only from SDK 33, so below that it is
                // reported as granted. checkSelfPermission returns 0 for granted, so any other
                // result, such as -1, counts as denied.
                val notificationPermission = if (sdkInt >= 33) {
                    if (ContextCompat.checkSelfPermission(
                            permissionChecker.context,
                            "android.permission.POST_NOTIFICATIONS"
                        ) != 0
                    ) {
                        NotificationPermission.DENIED
                    } else {
                        NotificationPermission.GRANTED
                    }
                } else {
                    NotificationPermission.GRANTED
                }
                val notificationsAuthorization = when (notificationPermission) {
                    NotificationPermission.GRANTED -> TrackingValue.PERMISSION_GRANTED
                    NotificationPermission.DENIED -> TrackingValue.PERMISSION_DENIED
                }.value

                val photosAuthorization = when (permissionChecker.photosPermission()) {
                    PhotosPermission.UNLIMITED -> TrackingValue.PERMISSION_UNLIMITED
                    PhotosPermission.PARTIAL -> TrackingValue.PERMISSION_PARTIAL
                    PhotosPermission.DENIED -> TrackingValue.PERMISSION_DENIED
                }.value

                val permissionContext = permissionChecker.context
                // Fine is checked first, so a device holding both permissions reports
                // GRANTED_FINE; coarse is reported only when fine is missing.
                val locationPermission = when {
                    ContextCompat.checkSelfPermission(
                        permissionContext,
                        "android.permission.ACCESS_FINE_LOCATION"
                    ) == 0 -> LocationPermission.GRANTED_FINE
                    ContextCompat.checkSelfPermission(
                        permissionContext,
                        "android.permission.ACCESS_COARSE_LOCATION"
                    ) == 0 -> LocationPermission.GRANTED_COARSE
                    else -> LocationPermission.DENIED
                }
                val geolocationAuthorization = when (locationPermission) {
                    LocationPermission.GRANTED_FINE -> TrackingValue.PERMISSION_GRANTED_FINE
                    LocationPermission.GRANTED_COARSE -> TrackingValue.PERMISSION_GRANTED_COARSE
                    LocationPermission.DENIED -> TrackingValue.PERMISSION_DENIED
                }.value

                // Importance is null when notifications are disabled for the whole app or when no
                // channel with this id exists, and both cases end up as "denied".
                val channelImportance = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    val notificationManager =
                        context.getSystemService("notification") as NotificationManager
                    notificationManager.getNotificationChannel("orderStatusNotificationChannel")?.importance
                } else {
                    null
                }
                // A channel counts as granted only if it exists with an importance other than
                // IMPORTANCE_NONE (0); for example importance 3 yields the granted value, while
                // importance 0 yields "denied".
                val channelState = if (channelImportance != null &&
                    channelImportance != NotificationManager.IMPORTANCE_NONE
                ) {
                    TrackingValue.PERMISSION_GRANTED.value
                } else {
                    "denied"
                }
                // The single-entry map is sent as its string form, e.g.
                // {orderStatusNotificationChannel=denied}.
                val notificationChannelState =
                    mapOf("orderStatusNotificationChannel" to channelState).toString()

                val crashStorage = (trackerHelper.crashRecorder as CrashRecorderImpl).keyValueStorage
                // The stored flag is read as a nullable Boolean; comparing with true turns a
                // missing or null value into false.
                val didCrashOnPreviousExecution = ((crashStorage as KeyValueStorageImpl)
                    .get("crash_recorded", false, Boolean::class) as Boolean?) == true

                val modelName = Build.MANUFACTURER + " " + Build.MODEL
                val fontScale = context.resources.configuration.fontScale
                // screenSize() is called once per dimension, with its first element taken as
                // height and its second as width.
                val screenHeight = (screenSize().first as Number).toInt()
                val screenWidth = (screenSize().second as Number).toInt()

                val deviceIdSource = trackerHelper.deviceIdSource as DeviceIdSourceImpl
                // appStandbyBucket is available from SDK 28. On older versions, or if reading it
                // throws, the bucket stays null and the error is reported instead of stopping the
                // launch event.
                val appBucket: Number? = if (sdkInt >= 28) {
                    try {
                        deviceIdSource.usageStatsManager.value.appStandbyBucket
                    } catch (e: Throwable) {
                        ErrorReporter.report(e)
                        null
                    }
                } else {
                    null
                }

                val tracker = app.tracker as AttributionEventsImpl
                val properties = mutableMapOf<String, Any>(
                    "type" to launchType.value,
                    "version" to versionCode,
                    "locale" to locale,
                    "systemName" to "Android",
                    "systemVersion" to systemVersion,
                    "sdkVersion" to sdkVersion,
                    "photosAuthorization" to photosAuthorization,
                    "geolocationAuthorization" to geolocationAuthorization,
                    "notificationChannelState" to notificationChannelState,
                    "notificationsAuthorization" to notificationsAuthorization,
                    "didCrashOnPreviousExecution" to didCrashOnPreviousExecution,
                    "modelName" to modelName,
                    "fontScale" to fontScale,
                    "screenHeight" to screenHeight,
                    "screenWidth" to screenWidth,
                )
                // fromVersion and appBucket are added only when known, so the event omits these
                // keys instead of carrying nulls.
                if (fromVersion != null) {
                    properties["fromVersion"] = fromVersion.toLong()
                }
                if (appBucket != null) {
                    properties["appBucket"] = appBucket.toInt()
                }
                tracker.logger.logEvent("app_launch_state", properties)

                val renberixTracker = app.messageSink as RenberixTracker
                // A Renberix failure is only reported, so the refresh, sync and network
                // registration below still run.
                runCatching {
                    // withDefaults fills the shared defaults before the four custom properties,
                    // which reuse the authorization strings and model name computed for
                    // app_launch_state.
                    val event = renberixTracker.withDefaults(Event(EventMetric.OPENED_APP))
                        .setProperty(EventKey.CUSTOM("SystemName"), "Android")
                        .setProperty(EventKey.CUSTOM("NotificationsAuthorization"), notificationsAuthorization)
                        .setProperty(EventKey.CUSTOM("PhotosAuthorization"), photosAuthorization)
                        .setProperty(EventKey.CUSTOM("ModelName"), modelName)
                    Renberix.createEvent(event)
                }.exceptionOrNull()?.let { ErrorReporter.report(it) }

                // Refresh and sync run on IO in the application scope, off the calling thread. The
                // feature-flag fetch applies the flags on Main.
                applicationScope.launch(Dispatchers.IO) { app.refreshOnForeground() }
                val featureFlags = app.featureFlags
                // applyFetchedFlags runs from the fetch callback once the remote fetch completes.
                // The fetch is started between the two IO launches and does not wait for either of
                // them.
                featureFlags.remoteSource.fetch { featureFlags.applyFetchedFlags() }
                applicationScope.launch(Dispatchers.IO) { app.syncOnForeground() }
                (app.tracker as AttributionEventsImpl).logger
                    .logEvent("app_state_didEnterForeground", emptyMap<String, Any>())

                val connectivityService = app.connectivityService
                // This registration pairs with the unregister in the background branch, and
                // connectivityService itself is passed as the callback.
                connectivityService.connectivityManager.registerDefaultNetworkCallback(connectivityService)
            }
            // App went to the background
            else -> {
                val tracker = app.tracker as AttributionEventsImpl
                tracker.logger.logEvent("app_state_didEnterBackground", emptyMap<String, Any>())
                // The flush is called right after the background event is logged.
                tracker.flush()
                val launchTracker = app.trackerHelper.launchTracker as LaunchTracker
                // Clearing fromVersion means the next foreground app_launch_state event omits that
                // key unless something sets it again in between.
                launchTracker.cachedLaunchType = null
                launchTracker.fromVersion = null
                app.orderTunnel.isUsingAppOutsideOfOrderTunnel = true
                val crashStorage = (app.crashRecorder as CrashRecorderImpl).keyValueStorage
                (crashStorage as KeyValueStorageImpl).remove("crash_recorded", Boolean::class)
                AppLogger.log("cleared crash occurred during previous execution")
                val connectivityService = app.connectivityService
                try {
                    // Unregistering a callback that is not currently registered throws, for
                    // example if this runs without a preceding foreground registration. The
                    // failure is logged and not rethrown, and this is the last step.
                    connectivityService.connectivityManager.unregisterNetworkCallback(connectivityService)
                } catch (e: Throwable) {
                    SafeExecution.logFailure("safeExecute : ", e, true)
                }
            }
        }
        return Unit
    }
}
