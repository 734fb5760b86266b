package app.navigation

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

/** Job 17: the gallery tab's Compose destinations are recorded by the session monitoring (TrackNavigation). */
@RunWith(RobolectricTestRunner::class)
class ComposeNavigationObserverTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theGalleryStartRouteIsRecordedAsAComposeNavigationStart() {
        val client = EllarixSdkCore.instance!!.client
        // The SDK sends its buffer once connected: the events are read from the buffer after that.
        val connected = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < connected &&
            (client.sessionState.isSessionActive != true || client.transport.lastEvents.isNotEmpty())
        ) Thread.sleep(20)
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
