package com.quarera.pelredor.features.gardevia

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import app.cart.CartItem
import app.cart.CartItemAssetLayerDomainModel
import app.cart.CartItemDesignInfoDomainModel
import app.cart.CartItemDesignPageDomainModel
import app.cart.CartItemDesignPageLayerPositionDomainModel
import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import app.cart.CropAreaDomainModel
import app.cart.CropInfoDomainModel
import app.cart3.CartManager
import app.enums.ImageType
import app.firebase.endRemoteConfigTest
import app.firebase.fetchRemoteConfig
import cart2.hasWarning
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.cart.ComposeWindows
import com.quarera.pelredor.ui.cart.click
import com.quarera.pelredor.ui.main.MainActivity
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sq.CropMode
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The cart's boost offer opens GardeVia, which upscales the low-resolution photo through the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class GardeViaBoostTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    /** A 4x6" print of a [width] x [height] photo (by default 300 x 200: 50 DPI, under the product's 150). */
    private fun print(width: Int = 300, height: Int = 200): CartItem {
        val photo = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "photo-$width.png")
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", photo)
        val layer = AssetLayerDomainModelWithPositionDomainModel(
            CartItemAssetLayerDomainModel(
                id = "l", positionId = "p", positionInView = 0, designInfoId = "d", brightness = 0f, contrast = 1f, saturation = 1f,
                filterId = "NORMAL", imageType = ImageType.LOCAL_IMAGE, imageUriString = android.net.Uri.fromFile(photo).toString(),
                imageWidth = width, imageHeight = height, rotation = 0f, cropInfo = CropAreaDomainModel(CropInfoDomainModel(0f, 0f, 1f, 1f)),
                cropMode = CropMode.FILL,
            ),
            CartItemDesignPageLayerPositionDomainModel("p", 0f, 0f, 1f, 1f, 0f),
        )
        return CartItem(
            itemId = "a", designInfo = CartItemDesignInfoDomainModel("d", "a", null, null, null, listOf(CartItemDesignPageDomainModel("pg", listOf(layer)))),
            productId = "print_4x6", productSizeMin = 4f, productSizeMax = 6f,
            productSizeOuterBorderMinStart = 0.0, productSizeOuterBorderMinEnd = 0.0, productSizeOuterBorderMaxStart = 0.0, productSizeOuterBorderMaxEnd = 0.0,
            productSizeInnerBorderMinStart = 0.0, productSizeInnerBorderMinEnd = 0.0, productSizeInnerBorderMaxStart = 0.0, productSizeInnerBorderMaxEnd = 0.0,
            productName = "Print 4x6", isCustomCrop = false, price = 0.5, currency = "EUR", quantity = 1, additionToCartTimestamp = 1L,
            bleedSize = 0.0, minDpi = 150, inRemoveValidation = false, origin = "gallery", viewed = false, fitDone = false,
            outOfCropDetectedByPelteRex = false,
        )
    }

    /** GardeVia opened from the cart's boost offer on item "a", once the boost that it starts has ended. */
    private fun openOnTheBoost(): GardeViaActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GardeViaActivity::class.java)
            .putExtra("openFrom", "CART_AND_BOOST").putExtra("cartItemId", "a")
        val activity = Robolectric.buildActivity(GardeViaActivity::class.java, intent).setup().get()
        val until = System.currentTimeMillis() + 20_000
        while (activity.viewModel.boosting?.isCompleted != true && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return activity
    }

    @Test
    fun theCartsBoostUpscalesThePhotoAndUseUpscaledPutsItInTheItem() {
        val cart: CartManager = GlobalContext.get().get()
        val print = print()
        val original = (print.designInfo.pages.single().layers.single() as AssetLayerDomainModelWithPositionDomainModel).asset.imageUriString!!
        runBlocking { cart.addItem(print) }
        val activity = openOnTheBoost()
        val viewModel = activity.viewModel
        val until = System.currentTimeMillis() + 20_000
        assertTrue(viewModel.screen.value.items.single().canBoost)
        assertTrue(viewModel.screen.value.dialog is app.cropper2.BoostComparison)

        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < until) awaitTexts(activity.window.decorView, "")
        awaitTexts(ShadowDialog.getLatestDialog().window!!.decorView, "Use the enhanced photo").tap("Use the enhanced photo")
        awaitTexts(activity.window.decorView, "")

        val item = viewModel.screen.value.items.single()
        assertTrue(item.isBoosted)
        assertFalse(item.canBoost)
        // The item now shows the upscaled copy that the upscaler stored for the original.
        assertEquals(item.itemInfo.image, runBlocking(kotlinx.coroutines.Dispatchers.IO) { GlobalContext.get().get<app.boost.BoostUpscaler>().getByOriginalImageUri(original)!!.upscaledImageUri })
        assertEquals("a", viewModel.boostSurvey.value?.itemId)
        assertTrue(viewModel.boostSurvey.value!!.usedUpscaled)

        // Undo enhance puts the original photo back, and the boost is offered again.
        viewModel.onScreenEvent(GardeViaEvent.MenuItemClicked(app.cropper2.Boost("a", "print_4x6", true)))
        while (viewModel.screen.value.items.single().itemInfo.image != original && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(original, viewModel.screen.value.items.single().itemInfo.image)
        assertEquals(300, viewModel.cartItems.value.single().asset().imageWidth)
        assertTrue(viewModel.screen.value.items.single().canBoost)
    }

    /** A photo gone from the device can't be sent for the boost: the boost ends failed, with no comparison, and the editor stays open. */
    @Test
    fun aBoostWhosePhotoCantBeReadEndsFailedAndTheEditorStays() {
        val print = print()
        File(android.net.Uri.parse(print.asset().imageUriString).path!!).delete()
        runBlocking { GlobalContext.get().get<CartManager>().addItem(print) }
        val activity = openOnTheBoost()
        val viewModel = activity.viewModel
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.boosting!!.isCancelled)
        assertFalse(viewModel.screen.value.dialog is app.cropper2.BoostComparison)
        assertFalse(activity.isFinishing)
        // The app's crash recorder (which hands on to the handler that ends the app) saw no uncaught failure.
        assertEquals(false, GlobalContext.get().get<storage.keyvalue.KeyValueStorage>().get("crash_recorded", false, Boolean::class))
    }

    /**
     * From the start: the cart tab's row of an 800x533 gallery photo added as a 4x6" print (89% of the 900 pixels its
     * long side needs at 150 DPI, inside the remote config's upscale window of 80-100%) offers the boost when removed;
     * Enhance opens GardeVia on it, and the enhanced photo (1600x1066), used and saved with Done, is the cart item's,
     * no longer flagged.
     */
    @Test
    fun theCartRowsBoostPutsTheEnhancedPhotoInTheCartItem() {
        val windows = ComposeWindows().apply { start() }
        try {
            // The upscale flag, window and products come with the remote config, fetched in the foreground.
            fetchRemoteConfig { it.upscale == true }
            val cart: CartManager = GlobalContext.get().get()
            app.gallery2.GalleryPhotos.addPrint("print_4x6", 800, 533)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            windows.idle()
            activity.findViewById<View>(R.id.cartLayout)!!.performClick()
            // The row's menu button (an icon) is the first clickable after its title.
            val title = windows.await("4x6 Print")
            title.parent!!.children.dropWhile { it.id != title.id }.first { SemanticsActions.OnClick in it.config }.click()
            windows.await("Remove").click()
            windows.await("Low resolution photo")
            windows.await("Enhance").click()
            val intent = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == GardeViaActivity::class.java.name }
            assertEquals("CART_AND_BOOST", intent.getStringExtra("openFrom"))

            val editor = Robolectric.buildActivity(GardeViaActivity::class.java, intent).setup().get()
            windows.await("Use the enhanced photo").click()
            windows.await("Skip").click()
            windows.await("Done").click()
            var steps = 0
            while (cart.cartItems.value.single().asset()?.isUpscaled != true && steps++ < 500) windows.idle()
            val asset = cart.cartItems.value.single().asset()!!
            assertTrue(asset.isUpscaled)
            assertEquals(editor.viewModel.screen.value.items.single().itemInfo.image, asset.imageUriString)
            assertFalse(cart.cartItems.value.single().hasWarning)
        } finally {
            windows.stop()
            endRemoteConfigTest()
        }
    }

    private fun CartItem.asset() = (designInfo.pages.single().layers.single() as AssetLayerDomainModelWithPositionDomainModel).asset

    @Test
    fun aPhotoSharpEnoughForThePrintIsNotOfferedTheBoost() {
        runBlocking { GlobalContext.get().get<CartManager>().addItem(print(2000, 1500)) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), GardeViaActivity::class.java)
            .putExtra("openFrom", "CART").putExtra("cartItemId", "a")
        val viewModel = Robolectric.buildActivity(GardeViaActivity::class.java, intent).setup().get().viewModel
        val until = System.currentTimeMillis() + 5_000
        while (!viewModel.loading.isCompleted && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idle()
        // 2000 px over 6 inches is 333 DPI, above the product's 150.
        assertFalse(viewModel.screen.value.items.single().canBoost)
        assertEquals(null, viewModel.boosting)
    }
}
