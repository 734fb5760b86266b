/*
 * Calls the process's default uncaught-exception handler directly with an exception from a named
 * thread, then decodes what the SDK's session store saved. The saved session must carry the
 * current session id and end with an event that holds the thread name and the exception text.
 * After the SDK start call, the test polls for up to 5 s until the store's last events are
 * cleared.
 */
package com.quarera.pelredor.tracking

import app.telemetry.model.SessionEvents
import a8.b0_2
import io.ellarix.sdk.EllarixSDK
import io.ellarix.sdk.EllarixSdkCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A crash saves the session's last events and the error, and the next launch sends them. */
@RunWith(RobolectricTestRunner::class)
class UncaughtExceptionTrackerTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun crashSavesTheSessionWithTheError() {
        val client = EllarixSdkCore.instance!!.client
        val thread = Thread("worker-1")
        // The handler is called by hand instead of throwing, so the test thread keeps running; the
        // !! fails if no default handler is installed.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(thread, IllegalStateException("boom"))

        val store = client.sessionStore
        // getLastEvents returns the stored JSON string; the !! fails if the crash saved nothing.
        val saved = store.json.decodeFromString(SessionEvents.serializer(), store.storage().getLastEvents()!!)
        assertEquals(client.sessionState.sessionId, saved.session.id)
        // The error is the last event in the list, after the events recorded before the crash.
        val error = saved.lastEvents.last()
        assertEquals("worker-1", error.threadName)
        assertTrue(error.value, error.value.contains("IllegalStateException: boom"))

        // The next start of the SDK sends the saved session, then forgets it.
        b0_2.I(EllarixSDK, RuntimeEnvironment.getApplication(), false) {}
        val deadline = System.currentTimeMillis() + 5_000
        while (store.storage().getLastEvents() != null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertNull(store.storage().getLastEvents())
    }
}
