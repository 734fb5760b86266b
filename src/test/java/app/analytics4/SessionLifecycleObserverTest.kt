package app.analytics4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.quarera.pelredor.app.PelreDorApp
import io.ellarix.sdk.EllarixSdkCore
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The session SDK's scheduler stops polling in the background and polls again in the foreground. */
@RunWith(RobolectricTestRunner::class)
class SessionLifecycleObserverTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun backgroundStopsTheSchedulerAndForegroundRestartsIt() {
        RuntimeEnvironment.getApplication() as PelreDorApp
        val scheduler = EllarixSdkCore.instance!!.client.transport
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        val end = System.currentTimeMillis() + 30_000
        while (!scheduler.loopStopped) {
            check(System.currentTimeMillis() < end) { "the scheduler did not stop" }
            Thread.sleep(50)
        }
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertFalse(scheduler.loopStopped)
        // The process lifecycle is one per JVM: later tests' apps start in the background.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}
