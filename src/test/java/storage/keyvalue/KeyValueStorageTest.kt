/*
 * Exercises the KeyValueStorage resolved from the app's Koin graph. It covers typed puts and gets
 * for strings, ints, doubles and longs, as well as removal and the defaults returned for missing
 * keys. It also checks that a list type is neither written nor read, and that values in the old
 * SharedPreferences file migrate into the data store. Finally, a stored local feature flag is
 * shown to be ignored in a non-debuggable build.
 */
package storage.keyvalue

import app.feature.Feature
import app.feature.FeatureFlags
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The preferences as the app resolves them from Koin. */
@RunWith(RobolectricTestRunner::class)
class KeyValueStorageTest {

    /**
     * A getter rather than a stored field, so each use resolves from the graph of the application
     * that the current test started.
     */
    private val storage: KeyValueStorage get() = GlobalContext.get().get()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun storesEachTypeAndRemovesIt() {
        storage.put("orderId", "o-1", String::class)
        storage.put("debug_max_cart_items", 12, Int::class)
        storage.put("debug_cart_limit_price", 99.5, Double::class)
        // This overload takes no KClass and works from the Long value, and the read below likewise
        // uses a Long default.
        storage.put("installed_version_code", 7L)
        assertEquals("o-1", storage.get("orderId", null, String::class))
        assertEquals(12, storage.get("debug_max_cart_items", null, Int::class))
        assertEquals(99.5, storage.get("debug_cart_limit_price", null, Double::class))
        assertEquals(7L, storage.get("installed_version_code", 0L))

        storage.remove("orderId", String::class)
        assertFalse(storage.contains("orderId"))
        // A missing key gives the default, or the type's zero when the default is null.
        assertEquals("", storage.get("orderId", null, String::class))
        // Boolean's zero is false, returned here for a key the test never wrote.
        assertEquals(false, storage.get("has_answered_media_permission", null, Boolean::class))
    }

    @Test
    fun unsupportedTypeWritesNothingAndReadsNull() {
        storage.put("cart", listOf("a"), List::class)
        assertFalse(storage.contains("cart"))
        // Even with a non-null fallback, an unsupported type reads as null.
        assertNull(storage.get("cart", "fallback", List::class))
    }

    @Test
    fun migratesTheSharedPreferencesIntoTheDataStore() = runBlocking {
        // commit writes synchronously, so the value is already in the preferences file when getAll
        // reads the data store.
        RuntimeEnvironment.getApplication().getSharedPreferences(SHARED_PREF_STORE_NAME, 0).edit()
            .putString("registered_fcm_token_key", "t-1").commit()
        assertTrue(storage.getAll().contains("registered_fcm_token_key" to "t-1"))
    }

    @Test
    fun releaseBuildsIgnoreStoredLocalFeatureFlags() {
        storage.put("local_feature_flag_" + Feature.AUTO_SELECT_STORE.featureId, true, Boolean::class)
        // The test app is not debuggable, so it runs as a release build.
        assertFalse(GlobalContext.get().get<FeatureFlags>().isLocalFeatureEnabled(Feature.AUTO_SELECT_STORE))
    }
}
