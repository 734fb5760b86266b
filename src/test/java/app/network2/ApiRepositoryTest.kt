/*
 * Resolves the cart repository through ServiceLocator with index 17 and runs insert, read and
 * remove against the Room cart behind it. Each call answers a LoadingState whose data holds the
 * payload, which is Unit for writes. The test therefore casts every result and reads its data.
 * Koin is stopped after each test.
 */
package app.network2

import app.cart.CartItem
import app.cart.CartItemDesignInfoDomainModel
import app.flow7.LoadingState
import app.startup.ServiceLocator
import com.quarera.pelredor.app.PelreDorApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cart items' repository as the app's ServiceLocator (index 17) resolves it from Koin, on the app's Room cart. */
@RunWith(RobolectricTestRunner::class)
class ApiRepositoryTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Builds a cart item where only the id varies. The design id is derived from it; for example,
     * id a gives a-design.
     */
    private fun item(id: String) = CartItem(
        itemId = id,
        designInfo = CartItemDesignInfoDomainModel("$id-design", id, null, null, null, emptyList()),
        productId = "print_10x15", productSizeMin = 10f, productSizeMax = 15f,
        productSizeOuterBorderMinStart = 0.0, productSizeOuterBorderMinEnd = 0.0,
        productSizeOuterBorderMaxStart = 0.0, productSizeOuterBorderMaxEnd = 0.0,
        productSizeInnerBorderMinStart = 0.0, productSizeInnerBorderMinEnd = 0.0,
        productSizeInnerBorderMaxStart = 0.0, productSizeInnerBorderMaxEnd = 0.0,
        productName = "Print 10x15", isCustomCrop = false, price = 0.5, currency = "EUR", quantity = 1,
        additionToCartTimestamp = 1L, bleedSize = 0.0, minDpi = 150, inRemoveValidation = false,
        origin = "gallery", viewed = false, fitDone = false, outOfCropDetectedByPelteRex = false,
    )

    @Test
    fun insertReadAndRemoveGoThroughTheCartStore() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as PelreDorApp
        // invoke() answers an untyped object. The cast and the is check pin that index 17 yields
        // an ApiRepository.
        val repository = ServiceLocator(app, 17).invoke() as CartItemsRepository
        assertTrue(repository is ApiRepository)

        assertEquals(Unit, (repository.insertCart(item("a")) as LoadingState).data)
        // After one insert, the cart lists exactly that one item.
        assertEquals(listOf("a"), ((repository.getCart() as LoadingState).data as List<*>).map { (it as CartItem).itemId })
        // A missing id is a loaded null, not a failure.
        assertEquals(null, (repository.getCartItem("missing") as LoadingState).data)

        assertEquals(Unit, (repository.removeCart("a") as LoadingState).data)
        // Removing the only item leaves an empty list, not null.
        assertEquals(emptyList<Any>(), (repository.getCart() as LoadingState).data)
    }
}
