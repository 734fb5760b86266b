/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. onCreate must run
 * first: it fills the lateinit dependencies from the application object and creates the coroutine
 * scope, which onDestroy cancels. onMessageReceived logs every payload to analytics and then
 * routes it. Payloads with "_k" go to the Renberix tracker. Order status and post pick-up survey
 * payloads become a local notification that opens MainActivity with the payload as JSON. Any other
 * push_type is only reported. onNewToken passes a refreshed token to both the Renberix tracker and
 * the TokenRepository.
 */
package com.quarera.pelredor.features.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import app.analytics3.AnalyticsEventLogger
import app.analytics3.AttributionEvents
import app.analytics3.TrackerHelper
import analytics.renberix.RenberixTracker
import analytics.renberix.MessageSink
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quarera.pelredor.app.PelreDorApp
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import pushtoken.TokenRepository
import notifications.CartCallback
import applog.Logger
import app.log.UiHelpers
import app.reporting.HashHelper

class FcmMessageService : FirebaseMessagingService() {

    /**
     * Set in onCreate; reading this or the other lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var remoteConfig: TokenRepository
    lateinit var trackerHelper: TrackerHelper
    lateinit var crmService: MessageSink
    lateinit var tracker: AttributionEvents
    lateinit var serviceScope: CoroutineScope

    override fun onMessageReceived(message: RemoteMessage) {
        // Any exception in tracking, routing or display is caught here and logged at the end, so
        // it never leaves the callback.
        val throwable = runCatching {
            val messageData = message.data
            trackNotificationReceived(message.data)
            // Messages with "_k" go to the Renberix tracker only; if CartCallback rejects them,
            // nothing is shown.
            if (messageData.containsKey("_k")) {
                if (CartCallback.accepts(message)) {
                    (crmService as RenberixTracker).handleFcmMessage(message, this)
                }
            } else if (messageData.getValue("push_type") == "order_status") {
                showOrderStatusNotification(message.data)
            } else if (messageData.getValue("push_type") == "campaign") {
                UiHelpers.logAndReport("notification push_type campaign not supported yet", true)
            } else if (messageData.getValue("push_type") == "post_pick_up_survey") {
                // Survey pushes reuse the order status notification, so title and description come
                // from the same keys.
                showOrderStatusNotification(message.data)
            } else {
                UiHelpers.logAndReport("notification push_type not supported yet", true)
            }
        }.exceptionOrNull()

        throwable?.let { e ->
            HashHelper.logError("Notification failed to handle: ", e.message, true)
        }
    }

    override fun onNewToken(token: String) {
        // crmService must be a RenberixTracker; unlike onMessageReceived, a failed cast or
        // registration here is not caught.
        Logger.shared.log("refreshed token received")
        (crmService as RenberixTracker).registerPushToken(token)
        // Waits for the registration to finish, so onDestroy cannot cut it off.
        runBlocking(Dispatchers.IO) { remoteConfig.registerToken(token) }
    }

    /**
     * Missing "title" or "description" keys give null values, and the notification is still shown
     * without that text.
     */
    fun showOrderStatusNotification(data: Map<String, String>) {
        val title = data["title"]
        val description = data["description"]
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("notification_source", true)

        val moshi = Moshi.Builder().build()
        val type: ParameterizedType =
            Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java)
        val adapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(type)

        // If serialization fails, the extra is set to null and the notification is still posted.
        val notificationDataJson = runCatching {
            adapter.toJson(data)
        }.getOrNull()

        intent.putExtra("notification_data", notificationDataJson)
        // Request code 0 with FLAG_UPDATE_CURRENT means each new notification rewrites the extras
        // of the earlier pending intent. FLAG_ONE_SHOT lets it fire only once.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val mNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Runs on every notification. Creating an existing channel id again only updates its name
        // and description, so later changes to lights, vibration or importance do not reach
        // installed channels.
        val notificationChannel =
            NotificationChannel(
                "orderStatusNotificationChannel",
                "Order Status Notification",
                importance
            )
        notificationChannel.description = "Order Status Notification"
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationChannel.enableVibration(true)
        notificationChannel.vibrationPattern =
            VIBRATION_PATTERN
        mNotificationManager.createNotificationChannel(notificationChannel)

        // The channel id must match the one registered above or the notification is not shown on
        // channel-based Android versions.
        val builder = NotificationCompat.Builder(application, "orderStatusNotificationChannel")
        builder.setSmallIcon(R.drawable.ic_notification_icon_24dp) // required
        builder.setContentTitle(title)
        builder.setContentText(description)
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        // Fixed id 0 makes each new notification replace the previous one, so only the latest is
        // visible.
        mNotificationManager.notify(0, builder.build())
    }

    fun trackNotificationReceived(data: Map<String, String>) {
        // This is the OS release string (e.g. "14") and the next line is the API level as text
        // (e.g. "34"), not the app's own version.
        val appVersion = Build.VERSION.RELEASE
        val appSDK = Build.VERSION.SDK_INT.toString()
        val logger = tracker as AnalyticsEventLogger
        logger.eventLogger.logEvent("app_notifications_received", mapOf("systemVersion" to appVersion, "sdkVersion" to appSDK, "notificationPayload" to data))
        // Called after each logged event, following logEvent.
        logger.afterEventLogged()
    }

    override fun onCreate() {
        super.onCreate()
        (applicationContext as PelreDorApp)
            .apply {
                remoteConfig = remoteConfigLazy.value
                // Qualified so the assignment always targets this service's field, whatever the
                // apply receiver declares.
                this@FcmMessageService.tracker = provideTracker()
                trackerHelper = provideTrackerHelper()
                crmService = crmServiceLazy.value
            }
        // With SupervisorJob, a failing child coroutine does not cancel its siblings or the scope.
        serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceScope.cancel(null)
    }

    companion object {
        /**
         * Android reads this as alternating off/on times in milliseconds: wait 100, vibrate 200,
         * pause 300, vibrate 400, pause 500.
         */
        @JvmField
        val VIBRATION_PATTERN = longArrayOf(100, 200, 300, 400, 500)
    }
}
