package logs.upload

import app.analytics3.AnalyticsSender
import app.flow7.FailureState
import app.flow7.LoadingState
import app.logging.LogDomainModel
import com.quarera.pelredor.ShopBackendRule
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import logstorage.LocalLogDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The analytics log queue (AnalyticsSender, LogRepositoryImpl) from PelreDorApp's Koin graph, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class LogUploadTest {
    @get:Rule
    val backend = ShopBackendRule()

    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    @Test
    fun aQueuedEventIsStoredThenPostedWhenASendIsForced() {
        val sender = koin.get<AnalyticsSender>()
        val store = koin.get<LocalLogDataSource>()
        sender.enqueueLog("ui_tabBar_elementTapped", mapOf("screen" to "Cart", "position" to 2))
        // With the start's app_attribution_install_referrer (a fresh install without the Play Store).
        waitUntil { store.count.value == 2 }
        // The upload flag forces a send although neither the interval nor 20 logs are reached.
        sender.isSending.value = true
        waitUntil { backend.shop.logs.isNotEmpty() && store.count.value == 0 && !sender.isSending.value }
        val log = backend.shop.logs.map { it.jsonObject }.single { it.getValue("event").jsonPrimitive.content == "ui_tabBar_elementTapped" }
        assertEquals("ui_tabBar_elementTapped", log.getValue("event").jsonPrimitive.content)
        assertEquals("Cart", log.getValue("value").jsonObject.getValue("screen").jsonPrimitive.content)
        assertEquals(2, log.getValue("value").jsonObject.getValue("position").jsonPrimitive.int)
    }

    @Test
    fun logsStayStoredWhenThePostFails() = runBlocking {
        val repository = koin.get<LogRepository>()
        assertTrue(repository.storeLog(LogDomainModel("1", "app_launch_state", 5L, mapOf("type" to "cold"), 1000)) is LoadingState)
        backend.backend.stop()
        assertTrue(repository.postLogs() is FailureState)
        @Suppress("UNCHECKED_CAST")
        val stored = (repository.fetchLogs() as LoadingState).data as List<LogDomainModel>
        // The app's own foreground logs may be stored beside it; the test's log is the one that must stay.
        assertEquals("app_launch_state", stored.single { it.id == "1" }.event)
    }
}
