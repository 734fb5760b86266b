package com.quarera.pelredor.tracking

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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

/** The monitoring SDK that PelreDorApp starts records the lifecycle of every activity and its fragments. */
@RunWith(RobolectricTestRunner::class)
class ActivityLifecycleTrackerTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun recordsActivityAndFragmentLifecycle() {
        val transport = EllarixSdkCore.instance!!.client.transport
        awaitFirstSend()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(Fragment(), "tag").commitNow()
        ShadowLooper.idleMainLooper()

        val expected = listOf(
            "ANDROID_ACTIVITY_CREATED:" + FragmentActivity::class.java.name,
            "ANDROID_ACTIVITY_RESUMED:" + FragmentActivity::class.java.name,
            "ANDROID_FRAGMENT_CREATED:" + Fragment::class.java.name,
        )
        var values = emptyList<String>()
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline && !values.containsAll(expected)) {
            Thread.sleep(20)
            values = runBlocking { transport.lastEventsLock.withLock { transport.lastEvents.map { it.value } } }
        }
        assertTrue("recorded: $values", values.containsAll(expected))
    }

    // The SDK connects at the start and sends its buffer at once, then every 30 s: the events are
    // read from the buffer in between.
    private fun awaitFirstSend() {
        val client = EllarixSdkCore.instance!!.client
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline &&
            (client.sessionState.isSessionActive != true || client.transport.lastEvents.isNotEmpty())
        ) Thread.sleep(20)
    }
}
