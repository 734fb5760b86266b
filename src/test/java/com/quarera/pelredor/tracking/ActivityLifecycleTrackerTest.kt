package com.quarera.pelredor.tracking

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.InternalConfig
import app.events.scheduler.Clock2
import app.events.scheduler.CoreScheduler
import app.events.scheduler.EventFactory
import http.HttpClient
import http.HttpStatus
import io.ellarix.sdk.EllarixSdkCore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import java.io.IOException
import logging.Logger2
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
    fun tearDown() {
        // The process lifecycle is one per JVM: leave it in the background, as the other tests find it.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        stopKoin()
    }

    @Test
    fun recordsActivityAndFragmentLifecycle() {
        val transport = EllarixSdkCore.instance!!.client.transport
        holdSending(transport)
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

    @Test
    fun aSendWithoutNetworkIsTriedAgain() {
        var sends = 0
        val client = object : HttpClient {
            override suspend fun send(events: List<app.telemetry.model.LogEvent>): Pair<HttpStatus, Int?> =
                if (++sends == 1) throw IOException("offline") else HttpStatus(200) to null
            override suspend fun postSendStoredEvents(session: app.telemetry.model.DeviceInfo, events: List<app.telemetry.model.LogEvent>) = TODO()
            override suspend fun postUser(userId: String) = TODO()
            override suspend fun postConnectClient() = TODO()
        }
        val scheduler = CoreScheduler(lazy { client }, EventFactory(Clock2()), Logger2(), InternalConfig())
        scheduler.startLoop(10)
        val deadline = System.currentTimeMillis() + 5_000
        while (sends < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        scheduler.shutdown()
        // The failed send backs off and sends again instead of ending the session.
        assertTrue("sends: $sends", sends >= 2)
    }

    // The SDK sends its buffer when it connects, when the process comes to the foreground and
    // every 30 s. With the process already in the foreground and the loop stopped (as in the
    // background), the events stay in the buffer to be read; the SDK object outlives one test.
    private fun holdSending(transport: CoreScheduler) {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START)
        runBlocking { transport.stopLoop() }
    }
}
