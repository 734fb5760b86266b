/*
 * Drives the process lifecycle through ON_START and ON_STOP, then reads the tracker events the app
 * posted to the backend stub. A crash_recorded flag stored beforehand must appear as
 * didCrashOnPreviousExecution in the app_launch_state event. That event must be an install with no
 * fromVersion, and after backgrounding the flag must be gone from storage. The events arrive
 * asynchronously, so the test polls the stub's log list.
 */
package app.startup

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics3.AttributionEventsImpl
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.app.PelreDorApp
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
import storage.keyvalue.KeyValueStorage

/** PelreDorApp's foreground/background callbacks, seen through the tracker at the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleActionTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Re-checks every 50 ms and fails with "timed out" after 30 s; it only sleeps and never runs
     * the main looper.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    @Test
    fun foregroundLogsTheLaunchStateAndBackgroundFlushesAndClearsTheCrashFlag() {
        // The cast checks that Robolectric created PelreDorApp, whose Koin graph the storage
        // lookup below uses.
        RuntimeEnvironment.getApplication() as PelreDorApp
        val storage = GlobalContext.get().get<KeyValueStorage>()
        // Set before ON_START, so the launch-state event reads it as a crash in the previous run.
        storage.put("crash_recorded", true, Boolean::class)
        // Cast to the registry so the test can push lifecycle events itself.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

        // Waits until the backgrounding event has reached the backend before the launch-state
        // event is read.
        waitUntil { backend.shop.logs.any { it.jsonObject.getValue("event").jsonPrimitive.content == "app_state_didEnterBackground" } }
        // ProcessLifecycleOwner is one per JVM: earlier tests' apps keep their observers, each logging once.
        val state = backend.shop.logs.map { it.jsonObject }
            .first { it.getValue("event").jsonPrimitive.content == "app_launch_state" }.getValue("value").jsonObject
        assertEquals("true", state.getValue("didCrashOnPreviousExecution").jsonPrimitive.content)
        assertEquals("Android", state.getValue("systemName").jsonPrimitive.content)
        // A fresh install's first foreground: no version stored before.
        assertEquals("install", state.getValue("type").jsonPrimitive.content)
        // A JsonNull value would be a non-null object, so null here means the key is absent from
        // the event.
        assertEquals(null, state["fromVersion"])
        // An absent flag reads as false.
        assertEquals(false, storage.get("crash_recorded", null, Boolean::class))
        // Runs main-thread work still queued, so it does not spill into the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
