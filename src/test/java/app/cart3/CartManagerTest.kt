/*
 * Tests CartManager from the Koin graph on the app's Room database. It covers adding, reading,
 * changing the quantity, duplicating and deleting an item, the floor of one on quantity, the price
 * limit, and a write to a closed database. Writes are checked both through loadItems and through
 * the cartItems flow. The flow is awaited for the expected contents within 5 seconds.
 */
package app.cart3

import app.cart.CartItem
import app.cart.CartItemAssetLayerDomainModel
import app.cart.CartItemDesignInfoDomainModel
import app.cart.CartItemDesignPageDomainModel
import app.cart.CartItemDesignPageLayerPositionDomainModel
import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import app.cart.CropAreaDomainModel
import app.cart.CropInfoDomainModel
import app.enums.ImageType
import app.flow7.FailureState
import com.quarera.services.localDatasource.db.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import sq.CropMode

/** The cart service from the app's Koin graph, on the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class CartManagerTest {

    /**
     * Lazy, so the manager is resolved on first use inside each test.
     */
    private val cart: CartManager by lazy { GlobalContext.get().get() }

    @After
    fun tearDown() = stopKoin()

    /**
     * A 10x15 print at the given price with one local 4000 x 3000 image layer, cropped from 0.1 to
     * 0.9 vertically; every id is derived from itemId, so several items can coexist.
     */
    private fun print(itemId: String, price: Double): CartItem {
        val layer = AssetLayerDomainModelWithPositionDomainModel(
            CartItemAssetLayerDomainModel(
                id = "$itemId-layer", positionId = "$itemId-pos", positionInView = 0, designInfoId = "$itemId-design",
                brightness = 0f, contrast = 1f, saturation = 1f, filterId = "NORMAL",
                imageType = ImageType.LOCAL_IMAGE, imageUriString = "file:///photo-$itemId.jpg",
                imageWidth = 4000, imageHeight = 3000, rotation = 0f,
                cropInfo = CropAreaDomainModel(CropInfoDomainModel(top = 0.1f, left = 0f, right = 1f, bottom = 0.9f)),
                cropMode = CropMode.FILL,
            ),
            CartItemDesignPageLayerPositionDomainModel("$itemId-pos", 0f, 0f, 1f, 1f, 0f),
        )
        return CartItem(
            itemId = itemId,
            designInfo = CartItemDesignInfoDomainModel(
                "$itemId-design", itemId, null, null, null, listOf(CartItemDesignPageDomainModel("$itemId-page", listOf(layer))),
            ),
            productId = "print_10x15", productSizeMin = 10f, productSizeMax = 15f,
            productSizeOuterBorderMinStart = 0.0, productSizeOuterBorderMinEnd = 0.0,
            productSizeOuterBorderMaxStart = 0.0, productSizeOuterBorderMaxEnd = 0.0,
            productSizeInnerBorderMinStart = 0.0, productSizeInnerBorderMinEnd = 0.0,
            productSizeInnerBorderMaxStart = 0.0, productSizeInnerBorderMaxEnd = 0.0,
            productName = "Print 10x15", isCustomCrop = false, price = price, currency = "EUR", quantity = 1,
            additionToCartTimestamp = 1L, bleedSize = 0.0, minDpi = 150, inRemoveValidation = false,
            origin = "gallery", viewed = false, fitDone = false, outOfCropDetectedByPelteRex = false,
        )
    }

    @Test
    fun addChangeQuantityAndRemoveArePersisted() = runBlocking {
        val item = print("a", 0.5)
        cart.addItem(item)
        // loadItems reads the store directly, while cartItems is a flow that is awaited until it
        // holds the item.
        assertEquals(listOf(item), cart.loadItems())
        assertEquals(listOf(item), withTimeout(5_000) { cart.cartItems.first { it.isNotEmpty() } })

        // changeQuantity only returns the changed copy; updateItem is what stores it, which is why
        // getItem then shows a quantity of 2.
        val increased = cart.changeQuantity("a", increase = true)!!
        cart.updateItem(increased)
        assertEquals(2, cart.getItem("a")!!.quantity)
        withTimeout(5_000) { cart.cartItems.first { it.singleOrNull()?.quantity == 2 } }
        // The total is price times quantity: 0.5 x 2 = 1.0.
        assertEquals(1.0, cart.totalPrice, 1e-9)
        // An unknown id gives null.
        assertNull(cart.changeQuantity("missing", increase = true))

        // The copy gets a new item id, since deleting a later leaves only the copy, and it keeps
        // the original's layers.
        val copy = cart.duplicateItem("a")!!
        assertEquals(2, cart.loadItems().size)
        assertEquals(item.designInfo.pages.single().layers.size, cart.getItem(copy.itemId)!!.designInfo.pages.single().layers.size)

        cart.deleteItem("a")
        assertEquals(listOf(copy.itemId), cart.loadItems().map { it.itemId })
        assertNull(cart.getItem("a"))
    }

    @Test
    fun quantityStopsAtOneAndTheLimitsReadTheTotals() = runBlocking {
        // An item priced 4.0 with a quantity of 3 is set to 1; a decrease at one is then refused
        // with null.
        cart.addItem(print("b", 4.0).copy(quantity = 3))
        withTimeout(5_000) { cart.cartItems.first { it.isNotEmpty() } }
        cart.setQuantity("b", 1)
        withTimeout(5_000) { cart.cartItems.first { it.singleOrNull()?.quantity == 1 } }
        assertNull(cart.changeQuantity("b", increase = false))

        // The total is 4.0 x 1 = 4.0, which is over a limit of 3 and under a limit of 5; an items
        // limit of 10 does not change the result for one item.
        assertTrue(cart.cartLimit(priceLimit = 3f, itemsLimit = null).isOverPriceLimit)
        assertFalse(cart.cartLimit(priceLimit = 5f, itemsLimit = 10).isOverPriceLimit)
        // No limit is set by a zero or absent price limit.
        assertFalse(cart.cartLimit(priceLimit = 0f, itemsLimit = null).isOverPriceLimit)
        assertFalse(cart.cartLimit(priceLimit = null, itemsLimit = null).isOverPriceLimit)
    }

    @Test
    fun aFailedWriteIsAFailureAndNothingIsSaved() = runBlocking {
        // Closing the shared database makes the next write fail. The failure carries the item that
        // was not saved, and loadItems then finds nothing.
        GlobalContext.get().get<AppDatabase>().close()
        val item = print("c", 1.0)
        val result = cart.addItem(item)
        assertTrue(result is FailureState)
        assertEquals(item, (result as FailureState).data)
        assertTrue(cart.loadItems().isEmpty())
    }
}
