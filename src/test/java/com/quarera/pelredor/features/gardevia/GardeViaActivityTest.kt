/*
 * Runs the GardeVia editor activity end to end under Robolectric, with items seeded into the real
 * CartManager from the app's Koin graph. Each test builds items with print and opens the editor
 * through an intent carrying openFrom CART and a cartItemId. It waits on the view model's loading
 * job and then acts through the view model or by tapping Compose texts. The saved item is read
 * back from the cart at the end. The helpers pump the main looper because loading, saving and
 * Compose frames all post work there, and Koin is stopped after each test.
 */
package com.quarera.pelredor.features.gardevia

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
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
import app.cropper.GardeViaPelteRexLoadingState
import app.cropper.TriggerAutoFocus
import app.cropper2.ItemQualityNotification
import app.cropper2.NotificationKind
import app.cropframes.toCropInfo
import app.enums.ImageType
import com.quarera.crop_imageview.cropview.CropView
import com.quarera.crop_imageview.cropview.GestureImageView
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
import com.quarera.pelredor.ui.cart.ComposeWindows
import com.quarera.pelredor.ui.cart.click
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import sq.CropMode

/** GardeVia opened from the cart with a cart item's extras, through the app's Koin graph and Room database. */
@RunWith(RobolectricTestRunner::class)
class GardeViaActivityTest {

    /**
     * Lazy, so Koin is only queried when a test first touches the cart, and each test resolves the
     * graph started for it.
     */
    private val cart: CartManager by lazy { GlobalContext.get().get() }

    @After
    fun tearDown() = stopKoin()

    /**
     * Builds a one-page, one-layer item whose ids all derive from itemId, so several items can
     * share the cart. By default the photo is 4000 x 3000 with a stored crop from top 0.1 to
     * bottom 0.9 in FILL mode. Passing productId changes only the id; the name, sizes and price
     * stay those of the 10x15 print.
     */
    private fun print(itemId: String, productId: String = "print_10x15", width: Int = 4000, height: Int = 3000): CartItem {
        val layer = AssetLayerDomainModelWithPositionDomainModel(
            CartItemAssetLayerDomainModel(
                id = "$itemId-layer", positionId = "$itemId-pos", positionInView = 0, designInfoId = "$itemId-design",
                brightness = 0f, contrast = 1f, saturation = 1f, filterId = "NORMAL",
                imageType = ImageType.LOCAL_IMAGE, imageUriString = "file:///photo-$itemId.jpg",
                imageWidth = width, imageHeight = height, rotation = 0f,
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
            productId = productId, productSizeMin = 10f, productSizeMax = 15f,
            productSizeOuterBorderMinStart = 0.0, productSizeOuterBorderMinEnd = 0.0,
            productSizeOuterBorderMaxStart = 0.0, productSizeOuterBorderMaxEnd = 0.0,
            productSizeInnerBorderMinStart = 0.0, productSizeInnerBorderMinEnd = 0.0,
            productSizeInnerBorderMaxStart = 0.0, productSizeInnerBorderMaxEnd = 0.0,
            productName = "Print 10x15", isCustomCrop = false, price = 0.5, currency = "EUR", quantity = 1,
            additionToCartTimestamp = 1L, bleedSize = 0.0, minDpi = 150, inRemoveValidation = false,
            origin = "gallery", viewed = false, fitDone = false, outOfCropDetectedByPelteRex = false,
        )
    }

    /**
     * Idles the main looper every 10 ms because the job's continuations run there. It stops when
     * the job completes or 5 seconds pass, and fails if the job never completed.
     */
    private fun await(job: Job) {
        val until = System.currentTimeMillis() + 5_000
        while (!job.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(job.isCompleted)
    }

    /**
     * Opens the editor the way the cart does; setup() takes the activity through create, start,
     * resume and visible before returning it.
     */
    private fun open(cartItemId: String): GardeViaActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GardeViaActivity::class.java)
            .putExtra("openFrom", "CART")
            .putExtra("cartItemId", cartItemId)
        return Robolectric.buildActivity(GardeViaActivity::class.java, intent).setup().get()
    }

    @Test
    fun openedWithCartItemShowsItAndDoneUpdatesTheCart() {
        // Two items, so the test can show that editing b leaves a unchanged.
        runBlocking { cart.addItem(print("a")); cart.addItem(print("b")) }
        val activity = open("b")
        val viewModel = activity.viewModel
        await(viewModel.loading)
        assertEquals("b", viewModel.selectedItem!!.itemId)

        viewModel.rotate()
        viewModel.crop(CropInfoDomainModel(top = 0.2f, left = 0.1f, right = 0.9f, bottom = 0.8f))
        viewModel.setQuantity(3)
        // The cart is read only after done()'s job completes, which is when the rotation, crop and
        // quantity must have been written.
        await(viewModel.done())

        val saved = runBlocking { cart.getItem("b")!! }
        val asset = (saved.designInfo.pages.single().layers.single() as AssetLayerDomainModelWithPositionDomainModel).asset
        assertEquals(3, saved.quantity)
        assertTrue(saved.viewed && saved.isCustomCrop)
        // One rotate turns the item 90 degrees. isCustomCrop starts false in print, so the
        // hand-set crop must have turned it on.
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

        // Fit goes through onEvent, and the looper is idled so the posted state update lands
        // before the crop mode is read.
        viewModel.onEvent(FitCurrentItem.INSTANCE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CropMode.FIT, asset().cropMode)
        // Undo and auto-focus arrive as notification clicks wrapping an editor command. Undo
        // restores FILL, and auto-focus leaves the full 0..1 crop.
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
        // Waits until the review button's label counts both items; the returned map of visible
        // texts must also hold the product name and Remove.
        val texts = awaitTexts(activity.window.decorView, "Add 2 to cart")
        assertTrue(texts.keys.toString(), "Print 10x15" in texts && "Remove" in texts)

        texts.tap("Add 2 to cart")
        val until = System.currentTimeMillis() + 5_000
        // Calls awaitTexts with an empty target only to let the UI run between checks, until the
        // activity is finishing or 5 s pass.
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
        // The confirm dialog is its own window, so its texts are searched in the dialog's decor
        // view once it is showing.
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < until) awaitTexts(activity.window.decorView, "")
        awaitTexts(ShadowDialog.getLatestDialog().window!!.decorView, "Remove this photo?").tap("Remove")
        awaitTexts(activity.window.decorView, "")
        // No item is left to review, so the screen closes back to the cart.
        assertEquals(CloseMode.Simple, activity.viewModel.screen.value.closeMode)
        assertTrue(activity.viewModel.cartItems.value.isEmpty())
        // The item is gone from the stored cart, not only from the screen's list.
        assertEquals(null, runBlocking { cart.getItem("a") })
    }

    @Test
    fun arrowsAndTheRemoveDialogsCancelGoThroughTheEditorActions() {
        runBlocking { cart.addItem(print("a")); cart.addItem(print("b")) }
        val activity = open("a")
        await(activity.viewModel.loading)
        awaitTexts(activity.window.decorView, "Next").tap("Next")
        awaitTexts(activity.window.decorView, "Previous")
        // After Next, the Previous arrow appears and b is the selected item.
        assertEquals("b", activity.viewModel.selectedItem!!.itemId)

        awaitTexts(activity.window.decorView, "Remove").tap("Remove")
        val until = System.currentTimeMillis() + 5_000
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < until) awaitTexts(activity.window.decorView, "")
        awaitTexts(ShadowDialog.getLatestDialog().window!!.decorView, "Cancel").tap("Cancel")
        awaitTexts(activity.window.decorView, "")
        // Cancel closes the dialog without removing anything, so both items stay.
        assertEquals(null, activity.viewModel.screen.value.dialog)
        assertEquals(2, activity.viewModel.cartItems.value.size)
    }

    /** Runs the main looper 20 ms on (Compose draws on the frame clock). */
    private fun step() {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        // The short real-time sleep lets background threads post their results before the next
        // idle.
        Thread.sleep(10)
    }

    /** Taps Done and waits for the editor to close; the saved item [itemId] and its photo layer. */
    private fun done(activity: GardeViaActivity, itemId: String): Pair<CartItem, CartItemAssetLayerDomainModel> {
        awaitTexts(activity.window.decorView, "Done").tap("Done")
        val until = System.currentTimeMillis() + 5_000
        // Done saves and then finishes the activity. Frames are stepped until it is finishing or 5
        // s pass, and the assertion fails if it never closes.
        while (!activity.isFinishing && System.currentTimeMillis() < until) step()
        assertTrue(activity.isFinishing)
        val saved = runBlocking { cart.getItem(itemId)!! }
        return saved to (saved.designInfo.pages.single().layers.single() as AssetLayerDomainModelWithPositionDomainModel).asset
    }

    /** The photo layer's crop is [ltrb] (left, top, right, bottom). */
    private fun assertCrop(ltrb: List<Float>, asset: CartItemAssetLayerDomainModel) = asset.cropInfo!!.cropInfo.run {
        // Each actual value within 1e-4 of its expected one is swapped for the expected value, so
        // float noise passes while a real gap shows in the message. For example, 0.25001 becomes
        // 0.25, but 0.3 stays 0.3 against an expected 0.25.
        assertEquals(ltrb.toString(), ltrb, listOf(left, top, right, bottom).zip(ltrb) { a, b -> if (kotlin.math.abs(a - b) < 1e-4f) b else a })
    }

    private fun dialog(): View {
        val until = System.currentTimeMillis() + 5_000
        // Steps frames until the latest dialog is showing or 5 s pass, then returns that dialog's
        // decor view for text lookups.
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < until) step()
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    /**
     * Depth-first search that returns the view itself if it is a CropView, else the first match
     * among its children in order, or null.
     */
    private fun View.findCropView(): CropView? =
        this as? CropView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findCropView() } }

    /** Crop: the crop of a gesture on the photo, once settled, is the item's crop, which Done keeps in the cart. */
    @Test
    fun aSettledCropGestureIsTheCropThatDoneKeeps() {
        runBlocking { cart.addItem(print("a", "print_4x6")) }
        val activity = open("a")
        await(activity.viewModel.loading)
        awaitTexts(activity.window.decorView, "Done")
        val cropView = activity.window.decorView.findCropView()!!
        val image = cropView.findViewById<GestureImageView>(R.id.gestureCropImageView)!!
        // A real bitmap gives the gesture view an image; frames are then stepped until the crop
        // view has laid out a non-empty image rect.
        image.setImageBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888))
        val until = System.currentTimeMillis() + 5_000
        while (cropView.imageState.mCurrentImageRect.isEmpty && System.currentTimeMillis() < until) step()

        // The photo moved 2 px down and let go: the frame now shows a higher part of it.
        image.translateImage(0f, 2f)
        // The image is settled inside the crop bounds before the state is read, so shown is the
        // crop after the gesture has ended.
        image.setImageToWrapCropBounds(false)
        val shown = cropView.imageState.toCropInfo()
        val (saved, asset) = done(activity, "a")
        assertTrue(saved.isCustomCrop)
        // The expected crop is the view's state with each edge clamped to 0..1, in left, top,
        // right, bottom order.
        assertCrop(listOf(shown.x1, shown.y1, shown.x2, shown.y2).map { it.coerceIn(0f, 1f) }, asset)
    }

    /** Rotate: a print offered in both orientations turns, and the cart item gets the turned print's crop. */
    @Test
    fun rotatingAPrintOfBothOrientationsTurnsItsCropInTheCart() {
        runBlocking { cart.addItem(print("a", "print_4x6")) }
        val activity = open("a")
        await(activity.viewModel.loading)
        // Tapping Portrait turns the print, after which the toggle offers Landscape instead.
        awaitTexts(activity.window.decorView, "Portrait").tap("Portrait")
        awaitTexts(activity.window.decorView, "Landscape")

        val (_, asset) = done(activity, "a")
        assertEquals(90f, asset.rotation)
        // A portrait 2:3 print of a 4:3 photo: half its width, all its height, in the middle.
        assertCrop(listOf(0.25f, 0f, 0.75f, 1f), asset)
    }

    /**
     * Product and quantity: the item's title opens the product selector, whose size and quantity reach the cart.
     * The selector is a sheet, whose window waits for frames without end: the choreographer is held (ComposeWindows).
     */
    @Test
    fun theProductSelectorsSizeAndQuantityReachTheCartItem() {
        runBlocking { cart.addItem(print("a", "print_4x6")) }
        // Started before the activity opens and stopped in finally, so it is released even when an
        // assertion fails.
        val windows = ComposeWindows()
        windows.start()
        try {
            val activity = open("a")
            await(activity.viewModel.loading)
            // The item's title (its thumbnail's description is the same, but no text).
            windows.await("Print 10x15").click()
            windows.await("5x7 Print").click()
            windows.await("+").click()
            // Waiting for "2" confirms the + click raised the quantity from 1 before OK is
            // pressed.
            windows.await("2")
            windows.await("OK").click()
            windows.await("Done").click()
            // Up to 500 idle rounds, doing nothing once the activity is finishing; the cart is
            // read only afterwards.
            repeat(500) { if (!activity.isFinishing) windows.idle() }

            val saved = runBlocking { cart.getItem("a")!! }
            assertEquals(listOf("print-5x7", "5x7 Print", "2"), listOf(saved.productId, saved.productName, saved.quantity.toString()))
            // The new product's price replaces the item's 0.5 and is compared as a Double with a
            // 1e-9 tolerance.
            assertEquals(1.49, saved.price, 1e-9)
        } finally {
            windows.stop()
        }
    }

    /** Effects and help: help opens and closes; the effects panel's filter reaches the cart item. */
    @Test
    fun helpOpensAndClosesAndTheEffectsPanelsFilterReachesTheCart() {
        runBlocking { cart.addItem(print("a", "print_4x6")) }
        val activity = open("a")
        await(activity.viewModel.loading)
        awaitTexts(activity.window.decorView, "How to crop").tap("How to crop")
        awaitTexts(dialog(), "Got it").tap("Got it")
        step()
        // Got it closes help, which the view model shows as no dialog.
        assertEquals(null, activity.viewModel.screen.value.dialog)

        awaitTexts(activity.window.decorView, "Effects").tap("Effects")
        awaitTexts(activity.window.decorView, "Sepia").tap("Sepia")
        val (_, asset) = done(activity, "a")
        // The chosen effect is kept in the layer's filterId as SEPIA, replacing the item's NORMAL.
        assertEquals("SEPIA", asset.filterId)
    }

    /** Square: a square photo's print is offered as its product's square twin, which the cart item becomes. */
    @Test
    fun aSquarePhotosSquareOfferMakesTheCartItemASquarePrint() {
        // A 3000 x 3000 photo is square, which is what brings up the square offer.
        runBlocking { cart.addItem(print("a", "print_4x6", 3000, 3000)) }
        val activity = open("a")
        await(activity.viewModel.loading)
        awaitTexts(activity.window.decorView, "Print it as a square").tap("Print it as a square")
        awaitTexts(activity.window.decorView, "Printed as a square: tap to undo")

        val (saved, _) = done(activity, "a")
        // The product id changes from print_4x6 to the square product.
        assertEquals("print-4x4", saved.productId)
    }

    /** Loading: the smart crop's active step shows its text, not only its number. */
    @Test
    fun theLoadingScreensActiveStepShowsItsText() {
        // A bare FragmentActivity hosts only LoadingScreen, so the screen is checked without the
        // editor or its view model.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContent { app.gardevia.LoadingScreen(state = GardeViaPelteRexLoadingState(0, 1), onEvent = {}, onAction = {}) }
        val texts = awaitTexts(activity.window.decorView, "Finding faces").keys
        // The text map must hold the step's label and must not hold a bare "1".
        assertTrue(texts.toString(), "Finding faces" in texts && "1" !in texts)
    }

    @Test
    fun cropOutsideThePhotoIsRefused() {
        runBlocking { cart.addItem(print("a")) }
        val viewModel = open("a").viewModel
        await(viewModel.loading)
        // A negative left edge lies outside the photo.
        assertThrows(IllegalArgumentException::class.java) {
            viewModel.crop(CropInfoDomainModel(top = 0.1f, left = -0.1f, right = 0.9f, bottom = 0.9f))
        }
        assertThrows(IllegalArgumentException::class.java) {
            // Top equal to bottom gives a zero-height crop, which is refused as well.
            viewModel.crop(CropInfoDomainModel(top = 0.5f, left = 0.1f, right = 0.9f, bottom = 0.5f))
        }
    }
}
