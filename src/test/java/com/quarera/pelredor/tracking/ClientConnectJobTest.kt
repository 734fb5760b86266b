package com.quarera.pelredor.tracking

import app.events.scheduler.ClientConnectJob
import io.ellarix.sdk.EllarixSdkCore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The monitoring SDK that PelreDorApp starts opens its session with the service (the Ellarix stand-in). */
@RunWith(RobolectricTestRunner::class)
class ClientConnectJobTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theSdkConnectsItsSession() {
        // The start launches the connection; the SDK object outlives one test, so it is run again here.
        val client = EllarixSdkCore.instance!!.client
        client.sessionState.refreshRate = null
        runBlocking { ClientConnectJob(client, 1).run() }
        assertEquals(true, client.sessionState.isSessionActive)
        // The service's refresh rate paces the sending loop.
        assertEquals(30_000L, client.sessionState.refreshRate)
    }
}
