/*
 * Invokes the SubscribeService from the Koin graph with an email and a fixed phone number, then
 * checks what the backend stub recorded. A valid email must succeed and be stored under its
 * lowercase form with the phone and isSubscribed true. A malformed email must return ApiError and
 * leave no subscription at the stub.
 */
package app.subscribe

import app.response.ApiError
import app.response.SuccessResult
import com.quarera.core.model.subscribe.SubscribeDomainModel
import com.quarera.pelredor.ShopBackendRule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The checkout's marketing opt-in: the SubscribeService of PelreDorApp's Koin graph against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SubscribeUseCaseTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * runBlocking bridges the suspending service call; each test sends the same phone number.
     */
    private fun subscribe(email: String) = runBlocking {
        GlobalContext.get().get<SubscribeService>()(SubscribeDomainModel(email, "+1 234-555-5555"))
    }

    @Test
    fun theEmailAndPhoneAreSubscribed() {
        val result = subscribe("Ann@Shop.example")
        assertTrue(result.toString(), result is SuccessResult)
        val sent = backend.shop.subscriptions.getValue("ann@shop.example").toString()
        assertTrue(sent, sent.contains("\"phoneNumber\":\"+1 234-555-5555\"") && sent.contains("\"isSubscribed\":true"))
    }

    @Test
    fun aMalformedEmailIsRefused() {
        assertTrue(subscribe("not-an-email") is ApiError)
        // A size of zero shows that nothing reached the backend's subscription store.
        assertEquals(0, backend.shop.subscriptions.size)
    }
}
