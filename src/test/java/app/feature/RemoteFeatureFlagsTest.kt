/*
 * Fetches the A/B variants twice through FeatureFlagsRemoteSource from the Koin graph and expects
 * the same list both times. The list must include SCREEN_RECORDING at OFF and some HEADER_APP_ICON
 * variant.
 */
package app.feature

import android.os.Looper
import com.quarera.pelredor.ShopBackendRule
import flags.FeatureFlagsRemoteSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The A/B variants fetched from the features service (FeaturesFetcher) of the backend replacement, from the app's Koin graph. */
@RunWith(RobolectricTestRunner::class)
class RemoteFeatureFlagsTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Turns the callback-based fetch into a blocking call: the callback sets a local flag while
     * the main looper is pumped every 20 ms. A fetch whose callback never runs fails with "timed
     * out" after 30 s.
     */
    private fun FeatureFlagsRemoteSource.fetchNow() {
        var done = false
        fetch { done = true }
        val end = System.currentTimeMillis() + 30_000
        while (!done) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aDeviceGetsTheSameVariantsFromFetchToFetch() {
        val flags = GlobalContext.get().get<FeatureFlagsRemoteSource>()
        flags.fetchNow()
        val first = flags.fetched
        // The backend's data draws SCREEN_RECORDING ON with weight 0.
        assertTrue(FeatureVariant(FeatureType.SCREEN_RECORDING, "SCREEN_RECORDING", "OFF") in first)
        assertTrue(first.any { it.type == FeatureType.HEADER_APP_ICON })
        flags.fetchNow()
        assertEquals(first, flags.fetched)
    }
}
