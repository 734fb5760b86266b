package app.presets

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.cart.CartItem
import app.cart.CartItemAssetLayerDomainModel
import app.cart.CartItemDesignInfoDomainModel
import app.cart.CartItemDesignPageDomainModel
import app.cart.CartItemDesignPageLayerPositionDomainModel
import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import app.cart3.CartManager
import app.enums.ImageType
import app.images.ImageSource
import app.pelterex.PelteRexEntity
import com.quarera.pelredor.features.gardevia.GardeViaActivity
import com.quarera.pelterex.data.local.database.PelteRexDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sq.CropMode

/** Opening GardeVia computes and caches the smart crop of each photo under review (job 38). */
@RunWith(RobolectricTestRunner::class)
class SmartCropTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun openingGardeViaCachesTheCropCentreAndItsPrintCrop() {
        val uri = "file:///photo-a.jpg"
        val layer = AssetLayerDomainModelWithPositionDomainModel(
            CartItemAssetLayerDomainModel(
                id = "l", positionId = "p", positionInView = 0, designInfoId = "d", brightness = 0f, contrast = 1f,
                saturation = 1f, filterId = "NORMAL", imageType = ImageType.LOCAL_IMAGE, imageUriString = uri,
                imageWidth = 4000, imageHeight = 3000, rotation = 0f, cropInfo = null, cropMode = CropMode.FILL,
            ),
            CartItemDesignPageLayerPositionDomainModel("p", 0f, 0f, 1f, 1f, 0f),
        )
        val item = CartItem(
            itemId = "a",
            designInfo = CartItemDesignInfoDomainModel("d", "a", null, null, null, listOf(CartItemDesignPageDomainModel("pg", listOf(layer)))),
            productId = "print_10x15", productSizeMin = 10f, productSizeMax = 15f,
            productSizeOuterBorderMinStart = 0.0, productSizeOuterBorderMinEnd = 0.0,
            productSizeOuterBorderMaxStart = 0.0, productSizeOuterBorderMaxEnd = 0.0,
            productSizeInnerBorderMinStart = 0.0, productSizeInnerBorderMinEnd = 0.0,
            productSizeInnerBorderMaxStart = 0.0, productSizeInnerBorderMaxEnd = 0.0,
            productName = "Print 10x15", isCustomCrop = false, price = 0.5, currency = "EUR", quantity = 1,
            additionToCartTimestamp = 1L, bleedSize = 0.0, minDpi = 150, inRemoveValidation = false,
            origin = "gallery", viewed = false, fitDone = false, outOfCropDetectedByPelteRex = false,
        )
        runBlocking { GlobalContext.get().get<CartManager>().addItem(item) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), GardeViaActivity::class.java)
            .putExtra("openFrom", "CART").putExtra("cartItemId", "a")
        val viewModel = Robolectric.buildActivity(GardeViaActivity::class.java, intent).setup().get().viewModel
        val until = System.currentTimeMillis() + 5_000
        while (!viewModel.loading.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(viewModel.loading.isCompleted)

        // No saliency model ships: the centre is the photo's middle, and a 3:2 print crops a 4:3 photo top and bottom.
        val cached = runBlocking { GlobalContext.get().get<PelteRexDatabase>().faceDao().getPelteRex(uri) }
        assertEquals(PelteRexEntity(uri, 0.5f, 0.5f, 0f), cached)
        val crop = runBlocking {
            GlobalContext.get().get<PelteRexRepository>().getCachedPelteRex(ImageSource(uri), 4000, 3000, 15f, 10f)!!.cropRectangle
        }
        assertEquals(0f, crop.x, 1e-4f)
        assertEquals(1f, crop.width, 1e-4f)
        assertEquals(8f / 9f, crop.height, 1e-4f)
        assertEquals(1f / 18f, crop.y, 1e-4f)
    }
}
