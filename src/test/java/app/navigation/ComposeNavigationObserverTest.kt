package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.quarera.pelredor.ui.main.MainActivity
import io.ellarix.sdk.EllarixSdkCore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The gallery tab's Compose destinations are recorded by the session monitoring (TrackNavigation). */
@RunWith(RobolectricTestRunner::class)
class ComposeNavigationObserverTest {

    @After
    fun tearDown() {
        // The process lifecycle is one per JVM: leave it in the background, as the other tests find it.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        stopKoin()
    }

    @Test
    fun theGalleryStartRouteIsRecordedAsAComposeNavigationStart() {
        val client = EllarixSdkCore.instance!!.client
        // The SDK sends its buffer when it connects, when the process comes to the foreground and
        // every 30 s. With the process already in the foreground and the loop stopped, the events
        // stay in the buffer to be read; the SDK object outlives one test.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START)
        runBlocking { client.transport.stopLoop() }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val expected = "COMPOSE_NAV_START:com.quarera.pelredor.features.gallery.navigation.GalleryScreens.Gallery"
        var values = emptyList<String>()
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline && expected !in values) {
            Thread.sleep(20)
            values = runBlocking { client.transport.lastEventsLock.withLock { client.transport.lastEvents.map { it.value } } }
        }
        assertTrue("recorded: $values", expected in values)
    }
}
