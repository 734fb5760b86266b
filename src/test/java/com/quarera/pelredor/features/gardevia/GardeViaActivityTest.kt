package com.quarera.pelredor.features.gardevia

import android.content.Intent
import android.os.Looper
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
import app.cropper.EditorCommandBase
import app.cropper.FitCurrentItem
import app.cropper.TriggerAutoFocus
import app.cropper2.ItemQualityNotification
import app.cropper2.NotificationKind
import app.enums.ImageType
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
import kotlinx.coroutines.Job
import model.CloseMode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sq.CropMode

/** Job 37: GardeVia opened from the cart with a cart item's extras, through the app's Koin graph and Room database. */
@RunWith(RobolectricTestRunner::class)
class GardeViaActivityTest {

    private val cart: CartManager by lazy { GlobalContext.get().get() }

    @After
    fun tearDown() = stopKoin()

    private fun print(itemId: String): CartItem {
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
            productName = "Print 10x15", isCustomCrop = false, price = 0.5, currency = "EUR", quantity = 1,
            additionToCartTimestamp = 1L, bleedSize = 0.0, minDpi = 150, inRemoveValidation = false,
            origin = "gallery", viewed = false, fitDone = false, outOfCropDetectedByPelteRex = false,
        )
    }

    private fun await(job: Job) {
        val until = System.currentTimeMillis() + 5_000
        while (!job.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(job.isCompleted)
    }

    private fun open(cartItemId: String): GardeViaActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GardeViaActivity::class.java)
            .putExtra("openFrom", "CART")
            .putExtra("cartItemId", cartItemId)
        return Robolectric.buildActivity(GardeViaActivity::class.java, intent).setup().get()
    }

    @Test
    fun openedWithCartItemShowsItAndDoneUpdatesTheCart() {
        runBlocking { cart.addItem(print("a")); cart.addItem(print("b")) }
        val activity = open("b")
        val viewModel = activity.viewModel
        await(viewModel.loading)
        assertEquals("b", viewModel.selectedItem!!.itemId)

        viewModel.crop(CropInfoDomainModel(top = 0.2f, left = 0.1f, right = 0.9f, bottom = 0.8f))
        viewModel.rotate()
        viewModel.setQuantity(3)
        await(viewModel.done())

        val saved = runBlocking { cart.getItem("b")!! }
        val asset = (saved.designInfo.pages.single().layers.single() as AssetLayerDomainModelWithPositionDomainModel).asset
        assertEquals(3, saved.quantity)
        assertTrue(saved.viewed && saved.isCustomCrop)
        assertEquals(90f, asset.rotation)
        assertEquals(CropInfoDomainModel(top = 0.2f, left = 0.1f, right = 0.9f, bottom = 0.8f), asset.cropInfo!!.cropInfo)
        assertEquals(1, runBlocking { cart.getItem("a")!! }.quantity)
    }

    @Test
    fun fitThenItsUndoAndTheAutoFocusNotificationChangeTheSelectedPhoto() {
        runBlocking { cart.addItem(print("a")) }
        val viewModel = open("a").viewModel
        await(viewModel.loading)
        fun asset() = (viewModel.selectedItem!!.designInfo.pages.single().layers.single() as AssetLayerDomainModelWithPositionDomainModel).asset
        fun notification(event: EditorCommandBase) =
            GardeViaEvent.NotificationClicked(ItemQualityNotification("a", "print_10x15", NotificationKind.FitSuccess, event))

        viewModel.onEvent(FitCurrentItem.INSTANCE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CropMode.FIT, asset().cropMode)
        viewModel.onScreenEvent(notification(UndoFit("a", "print_10x15")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CropMode.FILL, asset().cropMode)
        viewModel.onScreenEvent(notification(TriggerAutoFocus))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CropInfoDomainModel(0f, 0f, 1f, 1f), asset().cropInfo!!.cropInfo)
    }

    @Test
    fun reviewScreenShowsTheItemsAndAddToCartSavesThemAndCloses() {
        runBlocking { cart.addItem(print("a")); cart.addItem(print("b")) }
        val activity = open("b")
        await(activity.viewModel.loading)
        val texts = awaitTexts(activity.window.decorView, "Add 2 to cart")
        assertTrue(texts.keys.toString(), "Print 10x15" in texts && "Remove" in texts)

        texts.tap("Add 2 to cart")
        val until = System.currentTimeMillis() + 5_000
        while (!activity.isFinishing && System.currentTimeMillis() < until) awaitTexts(activity.window.decorView, "")
        assertTrue(activity.isFinishing)
        assertTrue(runBlocking { cart.getItem("a")!!.viewed && cart.getItem("b")!!.viewed })
    }

    @Test
    fun removingTheLastItemAfterConfirmingDeletesItAndClosesTheScreen() {
        runBlocking { cart.addItem(print("a")) }
        val activity = open("a")
        await(activity.viewModel.loading)
        awaitTexts(activity.window.decorView, "Remove").tap("Remove")
        val until = System.currentTimeMillis() + 5_000
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < until) awaitTexts(activity.window.decorView, "")
        awaitTexts(ShadowDialog.getLatestDialog().window!!.decorView, "Remove this photo?").tap("Remove")
        awaitTexts(activity.window.decorView, "")
        // No item is left to review, so the screen closes back to the cart.
        assertEquals(CloseMode.Simple, activity.viewModel.screen.value.closeMode)
        assertTrue(activity.viewModel.cartItems.value.isEmpty())
        assertEquals(null, runBlocking { cart.getItem("a") })
    }

    @Test
    fun arrowsAndTheRemoveDialogsCancelGoThroughTheEditorActions() {
        runBlocking { cart.addItem(print("a")); cart.addItem(print("b")) }
        val activity = open("a")
        await(activity.viewModel.loading)
        awaitTexts(activity.window.decorView, "Next").tap("Next")
        awaitTexts(activity.window.decorView, "Previous")
        assertEquals("b", activity.viewModel.selectedItem!!.itemId)

        awaitTexts(activity.window.decorView, "Remove").tap("Remove")
        val until = System.currentTimeMillis() + 5_000
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < until) awaitTexts(activity.window.decorView, "")
        awaitTexts(ShadowDialog.getLatestDialog().window!!.decorView, "Cancel").tap("Cancel")
        awaitTexts(activity.window.decorView, "")
        assertEquals(null, activity.viewModel.screen.value.dialog)
        assertEquals(2, activity.viewModel.cartItems.value.size)
    }

    @Test
    fun cropOutsideThePhotoIsRefused() {
        runBlocking { cart.addItem(print("a")) }
        val viewModel = open("a").viewModel
        await(viewModel.loading)
        assertThrows(IllegalArgumentException::class.java) {
            viewModel.crop(CropInfoDomainModel(top = 0.1f, left = -0.1f, right = 0.9f, bottom = 0.9f))
        }
        assertThrows(IllegalArgumentException::class.java) {
            viewModel.crop(CropInfoDomainModel(top = 0.5f, left = 0.1f, right = 0.9f, bottom = 0.5f))
        }
    }
}
