package app.crosssell

import app.pricing.PricingResult
import catalog.CatalogRemoteApi
import com.quarera.pelredor.ShopBackendRule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The home feed's pricing of an item that the bundled catalog doesn't hold: the catalog API's first category and
 * page, priced at its cheapest option's lowest tier; an item the API doesn't know has no price (and leaves the feed).
 */
@RunWith(RobolectricTestRunner::class)
class ProductPricingTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun anItemOutsideTheCatalogIsPricedThroughTheCatalogApi() = runBlocking {
        val api = GlobalContext.get().get<CatalogRemoteApi>()
        // The cards' first page offers the flat card (from $2.49) and the folded one (from $3.49).
        assertEquals(PricingResult(true, "2.49", false), ProductPricing.findPricing("cards", null, null, api))
        assertNull(ProductPricing.findPricing("gift-box", null, null, api))
    }
}
