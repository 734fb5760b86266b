package com.quarera.pelredor.tracking

import app.telemetry.model.SessionEvents
import io.ellarix.sdk.EllarixSdkCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A crash saves the session's last events and the error for the next launch to send. */
@RunWith(RobolectricTestRunner::class)
class UncaughtExceptionTrackerTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun crashSavesTheSessionWithTheError() {
        val client = EllarixSdkCore.instance!!.client
        val thread = Thread("worker-1")
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(thread, IllegalStateException("boom"))

        val store = client.sessionStore
        val saved = store.json.decodeFromString(SessionEvents.serializer(), store.storage().getLastEvents()!!)
        assertEquals(client.sessionState.sessionId, saved.session.id)
        val error = saved.lastEvents.last()
        assertEquals("worker-1", error.threadName)
        assertTrue(error.value, error.value.contains("IllegalStateException: boom"))
    }
}
