/*
 * Starts MainActivity against the ShopBackendRule backend and confirms that the products are still
 * null. It then calls ConnectivityService's onAvailable with the active network, as the system's
 * callback would. Finally it polls up to 100 rounds of 50 ms for the products to load from the
 * backend.
 */
package com.quarera.pelredor.ui.main

import app.startup.ConnectivityService
import com.quarera.pelredor.ShopBackendRule
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import products.ProductsService

/** When the connection comes back (the app's network callback), MainActivity refreshes the products from the backend. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityRestoredTest {

    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun restoredConnectionRefreshesTheProducts() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The Koin instance is the one the activity uses.
        val products = GlobalContext.get().get<ProductsService>().products
        // The launch alone has not loaded the products.
        assertNull(products.value)
        // As the system calls the default-network callback that the foreground registers.
        val connectivity = GlobalContext.get().get<ConnectivityService>()
        // The shadowed ConnectivityManager reports an active network, so the double-bang holds.
        connectivity.onAvailable(connectivity.connectivityManager.activeNetwork!!)
        repeat(100) {
            // return@repeat only skips the rest of this round, so the remaining rounds pass
            // without idling.
            if (products.value != null) return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // The products are loaded within about 5 s.
        assertNotNull(products.value)
    }
}
