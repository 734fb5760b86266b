/*
 * Builds the push service through Robolectric and calls its callbacks directly, as the system
 * would. It then reads the results from the shadowed NotificationManager, the notification's saved
 * intent, MainActivity's navigation, the CRM SDK and the backend replacement. Order-status pushes
 * are marked by push_type and CRM pushes by the _k key. Koin is stopped after each test, so every
 * test resolves a fresh app graph against its own backend.
 */
package com.quarera.pelredor.features.fcm

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity
import com.renberix.analytics.Renberix
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.keyvalue.KeyValueStorage

/** The push service as the system starts it: an order-status push shows a notification that opens the order, a CRM push goes to Renberix, a new token is registered. */
@RunWith(RobolectricTestRunner::class)
class FcmMessageServiceTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * A getter, not a stored field, so each read takes the shadow of the current application's
     * notification manager.
     */
    private val notifications
        get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Used for work the service finishes off the calling thread, such as backend registration and
     * token storage; fails with "timed out" after 30 seconds.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    @Test
    fun anOrderStatusPushShowsANotificationThatOpensTheOrder() {
        val service = Robolectric.buildService(FcmMessageService::class.java).create().get()
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setData(mapOf("push_type" to "order_status", "title" to "Your prints are ready", "description" to "Order 42", "orderId" to "42"))
            .build()
        // Called synchronously, and the notification is read straight after with no waiting, so it
        // must already be posted when this returns.
        service.onMessageReceived(message)

        val notification = notifications.allNotifications.single()
        assertEquals("orderStatusNotificationChannel", notification.channelId)
        assertEquals("Your prints are ready", shadowOf(notification).contentTitle)
        // savedIntent is the intent the PendingIntent wraps, so its component and extras are read
        // without firing it.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("notification_source", false))
        // The push data travels as a JSON string in this extra; only the orderId pair is checked,
        // not the whole payload.
        assertTrue(intent.getStringExtra("notification_data")!!.contains("\"orderId\":\"42\""))
    }

    @Test
    fun tappingTheOrderStatusNotificationOpensTheOrderHistory() {
        val service = Robolectric.buildService(FcmMessageService::class.java).create().get()
        val data = mapOf("push_type" to "order_status", "title" to "Ready", "description" to "", "orderIdentifier" to "42")
        service.onMessageReceived(RemoteMessage.Builder("sender").setData(data).build())

        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        // The tapped intent is launched with full setup, after which the nav controller's current
        // entry must be the order history with the id as its argument.
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val entry = activity.getNavHostFragment().navController.currentBackStackEntry!!
        assertEquals(R.id.orderHistoryFragment, entry.destination.id)
        assertEquals("42", entry.arguments?.getString("orderId"))
    }

    @Test
    fun theNotificationOfASecondOrderStatusPushOpensTheSecondOrder() {
        val service = Robolectric.buildService(FcmMessageService::class.java).create().get()
        for (id in listOf("41", "42")) {
            val data = mapOf("push_type" to "order_status", "title" to "Ready", "description" to "", "orderIdentifier" to id)
            service.onMessageReceived(RemoteMessage.Builder("sender").setData(data).build())
        }

        // single() needs the second push to replace the first notification rather than add one,
        // and the kept intent must carry the second id.
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertTrue(tap.getStringExtra("notification_data")!!.contains("\"orderIdentifier\":\"42\""))
    }

    @Test
    fun aCrmPushGoesToTheRenberixTrackerWhichShowsIt() {
        val service = Robolectric.buildService(FcmMessageService::class.java).create().get()
        val data = mapOf("_k" to "{\"c\":\"campaign-1\"}", "title" to "Spring sale", "body" to "-20% on prints")
        service.onMessageReceived(RemoteMessage.Builder("sender").setData(data).build())

        val notification = notifications.allNotifications.single()
        assertEquals("Spring sale", shadowOf(notification).contentTitle)
        assertEquals("-20% on prints", shadowOf(notification).contentText)
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!
        // The importance is read from the manager's channel, since the notification itself only
        // records the channel id.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(notification.channelId).importance)
    }

    @Test
    fun aNewTokenIsRegisteredWithTheCrmAndTheBackendAndRemembered() {
        val service = Robolectric.buildService(FcmMessageService::class.java).create().get()
        service.onNewToken("token-1")

        assertEquals("token-1", Renberix.pushToken)
        // The CRM token above is checked at once, but backend registration completes later, so the
        // server's registrations are polled.
        waitUntil { backend.shop.registrations.isNotEmpty() }
        assertEquals("token-1", backend.shop.registrations.values.single().getValue("token").jsonPrimitive.content)
        val storage = GlobalContext.get().get<KeyValueStorage>()
        // Storing the token in key-value storage also finishes asynchronously, so it is polled
        // under the key name the app writes.
        waitUntil { storage.get("registered_fcm_token_key", null, String::class) == "token-1" }
    }
}
