/*
 * Checks that app start-up sends a device-info event with the app set id to the backend
 * replacement. The test first drains the main looper so the id is stored. It then waits until the
 * local log store holds two entries and flushes the tracker. Finally it waits until the server has
 * received both entries and picks out the device-info one by its event name.
 */
package com.quarera.pelredor.app

import android.content.Context
import android.os.Looper
import app.analytics3.AttributionEventsImpl
import com.quarera.pelredor.ShopBackendRule
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import logstorage.LocalLogDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the app's start logs, sent through its tracker to the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Polls every 50 ms for up to 30 seconds; once the deadline passes with the condition still
     * false, check throws IllegalStateException with "timed out".
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    @Test
    fun theStartLogsTheDeviceInfoWithTheAppSetId() {
        val app = RuntimeEnvironment.getApplication() as PelreDorApp
        // The app set id arrives on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // With the start's app_attribution_install_referrer (a fresh install without the Play Store).
        waitUntil { GlobalContext.get().get<LocalLogDataSource>().count.value == 2 }
        (app.tracker as AttributionEventsImpl).flush()
        // The flush delivers asynchronously, so the server's log list is polled until it holds the
        // same two entries counted locally above.
        waitUntil { backend.shop.logs.size == 2 }
        val log = backend.shop.logs.map { it.jsonObject }.single { it.getValue("event").jsonPrimitive.content == "app_launch_deviceInfo" }
        assertEquals("app_launch_deviceInfo", log.getValue("event").jsonPrimitive.content)
        val appSetId = app.getSharedPreferences("appset_standin", Context.MODE_PRIVATE).getString("id", null)
        assertEquals(appSetId, log.getValue("value").jsonObject.getValue("appSetId").jsonPrimitive.content)
    }
}
