/*
 * Gets CartFeatures from the app's Koin graph, with the backend rule serving the features data,
 * and checks two ways a flag is answered. The first is the A/B variant assigned by the backend,
 * which is also sent as an analytics event that the backend rule records. The second is a
 * debug-menu override in key-value storage, which only counts once the application is marked
 * debuggable.
 */
package app.feature

import android.content.pm.ApplicationInfo
import android.os.Looper
import app.analytics3.AnalyticsEventLogger
import com.quarera.pelredor.ShopBackendRule
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.keyvalue.KeyValueStorage

/** The feature flags provider (CartFeatures from the app's Koin graph) on the backend replacement's features service. */
@RunWith(RobolectricTestRunner::class)
class CartViewModelTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Pumps the main looper every 50 ms until the condition holds, throwing "timed out" after 30
     * s. The condition is checked before each pump, so one that is already true returns at once.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun checkVariantAnswersTheAssignedVariantAndTracksIt() {
        val features = GlobalContext.get().get<CartFeatures>()
        waitUntil { features.isReady.value }
        // The backend's data draws SCREEN_RECORDING ON with weight 0.
        assertTrue(features.checkVariant(FeatureType.SCREEN_RECORDING, "OFF"))
        assertFalse(features.checkVariant(FeatureType.SCREEN_RECORDING, "ON"))
        val logger = GlobalContext.get().get<AnalyticsEventLogger>()
        // Flushes the logger on each pass, then searches the backend's recorded logs for the
        // triggered event with this feature and the OFF variant.
        waitUntil {
            logger.flush()
            backend.shop.logs.map { it.jsonObject }.any {
                it.getValue("event").jsonPrimitive.content == "app_feature_abTriggered" &&
                    it.getValue("value").jsonObject.getValue("featureId").jsonPrimitive.content == "SCREEN_RECORDING" &&
                    it.getValue("value").jsonObject.getValue("variantId").jsonPrimitive.content == "OFF"
            }
        }
    }

    @Test
    fun aDebugBuildsStoredFlagOverridesTheRemoteOne() {
        val features = GlobalContext.get().get<CartFeatures>()
        // The remote value is false before any override is stored.
        assertFalse(features.isFeatureEnabled("MINI_GALLERY"))
        GlobalContext.get().get<KeyValueStorage>().put("debug_feature_flag_MINI_GALLERY", true, Boolean::class)
        // A release build ignores the debug menu's value.
        assertFalse(features.isFeatureEnabled("MINI_GALLERY"))
        RuntimeEnvironment.getApplication().applicationInfo.flags =
            RuntimeEnvironment.getApplication().applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        assertTrue(features.isFeatureEnabled("MINI_GALLERY"))
    }
}
