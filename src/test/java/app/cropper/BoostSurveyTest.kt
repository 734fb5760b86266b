/*
 * Drives a GardeViaActivity opened from the cart, holding real cart items, through the boost
 * survey end to end. Boost commands reach the view model through BoostCallbackHandler, which sets
 * boostSurvey to a BoostChoice. The activity then shows a dialog whose Compose content is found
 * through its semantics nodes and driven by tapping and text actions. Answering or skipping sets
 * boostSurvey back to null. The analytics logger is then flushed repeatedly until the events
 * appear in the backend rule's log. Every wait idles the main looper and is bounded at 30 seconds.
 */
package app.cropper

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics3.AnalyticsEventLogger
import app.cart.CartItem
import app.cart.CartItemAssetLayerDomainModel
import app.cart.CartItemDesignInfoDomainModel
import app.cart.CartItemDesignPageDomainModel
import app.cart.CartItemDesignPageLayerPositionDomainModel
import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import app.cart3.CartManager
import app.cart.CropAreaDomainModel
import app.cart.CropInfoDomainModel
import app.enums.ImageType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
import com.quarera.pelredor.features.gardevia.BoostSurveySkip
import com.quarera.pelredor.features.gardevia.GardeViaActivity
import com.quarera.pelredor.features.gardevia.KeepOriginal
import com.quarera.pelredor.features.gardevia.UseUpscaled
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import sheets.semanticsNodes
import sq.CropMode

/** The boost survey in GardeVia opened from the cart: after the boost choice the survey opens (the rating screen after the enhanced photo is kept, the reasons after the original is), and the rating or the skip reaches the analytics backend. */
@RunWith(RobolectricTestRunner::class)
class BoostSurveyTest {
    /**
     * The rule's backend collects the logged analytics events that each test checks at its end.
     */
    @get:Rule
    val backend = ShopBackendRule()

    /**
     * Stops the graph the application started, so the next test's application can start its own.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Builds a one-page cart print with a single asset layer. Its ids are derived from itemId, so
     * items a and b added to the same cart do not collide.
     */
    private fun print(itemId: String) = CartItem(
        itemId = itemId,
        designInfo = CartItemDesignInfoDomainModel(
            "$itemId-design", itemId, null, null, null, listOf(CartItemDesignPageDomainModel("$itemId-page", listOf(
                AssetLayerDomainModelWithPositionDomainModel(
                    CartItemAssetLayerDomainModel(
                        id = "$itemId-layer", positionId = "$itemId-pos", positionInView = 0, designInfoId = "$itemId-design",
                        brightness = 0f, contrast = 1f, saturation = 1f, filterId = "NORMAL", imageType = ImageType.LOCAL_IMAGE,
                        imageUriString = "file:///photo-$itemId.jpg", imageWidth = 800, imageHeight = 600, rotation = 0f,
                        cropInfo = CropAreaDomainModel(CropInfoDomainModel(top = 0f, left = 0f, right = 1f, bottom = 1f)), cropMode = CropMode.FILL,
                    ),
                    CartItemDesignPageLayerPositionDomainModel("$itemId-pos", 0f, 0f, 1f, 1f, 0f),
                ),
            ))),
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

    /**
     * Polls condition on the test thread and fails with timed out after 30 seconds.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Work posted to Robolectric's main looper runs only when it is idled, so without this
            // the condition would never change.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theRatingAfterUsingTheUpscaledPhotoAndTheSkipReachTheBackend() {
        // Two items are added so the survey can be shown for a, refused a second time for a, and
        // then shown for b.
        runBlocking { GlobalContext.get().get<CartManager>().run { addItem(print("a")); addItem(print("b")) } }
        val intent = Intent(ApplicationProvider.getApplicationContext(), GardeViaActivity::class.java)
            .putExtra("openFrom", "CART").putExtra("cartItemId", "a")
        // setup takes the activity through create, start, resume and visible before the checks
        // begin.
        val activity = Robolectric.buildActivity(GardeViaActivity::class.java, intent).setup().get()
        val viewModel = activity.viewModel
        // The view model's loading is awaited before the screen is searched for the item's product
        // name.
        waitUntil { viewModel.loading.isCompleted }
        awaitTexts(activity.window.decorView, "Print 10x15")
        // The screen's commands reach the view model as its dialogs send them.
        val send = BoostCallbackHandler(viewModel, 0)

        // Using the upscaled photo for item a opens the survey as a BoostChoice with usedUpscaled
        // true and swaps the item's layer to the upscaled file.
        send(UseUpscaled("a", "print_10x15", "file:///photo-a.jpg", "file:///upscaled-a.jpg", 1_500L, false))
        assertEquals(GardeViaViewModel.BoostChoice("a", "print_10x15", true), viewModel.boostSurvey.value)
        // The first cart item's single layer is read back, to check that the swap reached the cart
        // state.
        val asset = (viewModel.cartItems.value.first().designInfo.pages.single().layers.single() as AssetLayerDomainModelWithPositionDomainModel).asset
        assertTrue(asset.isUpscaled && asset.imageUriString == "file:///upscaled-a.jpg")
        // The rating screen opens, not the reasons dialog; its rating and comment go with Submit.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The rating screen is the latest dialog shown; its decorView hosts the Compose content
        // searched below.
        val rating = ShadowDialog.getLatestDialog().window!!.decorView
        val texts = awaitTexts(rating, "How happy are you with the enhanced photo?")
        // That reason text belongs to the keep-original dialog, so its absence shows the rating
        // screen opened instead.
        assertFalse("Faces look different" in texts)
        // Taps the rating option 4, which is later logged as selectedTitle.
        texts.tap("4")
        // The comment field is the first node that supports SetText; invoking its action enters
        // the comment as typing would.
        semanticsNodes(rating).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Sharper faces"))
        awaitTexts(rating, "Sharper faces").tap("Submit")
        // Submit sets boostSurvey back to null, which is what this wait detects.
        waitUntil { viewModel.boostSurvey.value == null }
        // The survey opens once per item.
        send(KeepOriginal("a", "print_10x15", "file:///photo-a.jpg", "file:///upscaled-a.jpg", 1_500L, true))
        assertNull(viewModel.boostSurvey.value)
        send(KeepOriginal("b", "print_10x15", "file:///photo-b.jpg", "file:///upscaled-b.jpg", 900L, false))
        // Item b has had no survey yet, so keeping its original opens one with usedUpscaled false.
        assertEquals(false, viewModel.boostSurvey.value?.usedUpscaled)
        send(BoostSurveySkip)
        // The skip closes item b's survey without an answer, and it logs the skip event the wait
        // below looks for.
        assertNull(viewModel.boostSurvey.value)

        // The logger buffers events, so flush is called on each poll until the skip event reaches
        // the backend log.
        val tracker = GlobalContext.get().get<AnalyticsEventLogger>()
        // A lambda, so each call reads the log again as it grows.
        val events = { backend.shop.logs.map { it.jsonObject } }
        waitUntil {
            tracker.flush()
            events().any { it.getValue("event").jsonPrimitive.content == "ui_upscaling_skipTapped" }
        }
        // single expects exactly one confirm event, the rating for item a; item b's survey ends in
        // the skip event instead.
        val confirmed = events().single { it.getValue("event").jsonPrimitive.content == "ui_upscaling_confirmTapped" }.getValue("value").jsonObject
        // The logged value carries the item, the product, the choice as context, the tapped rating
        // and the typed comment.
        assertEquals(
            mapOf("itemId" to "a", "productId" to "print_10x15", "context" to "useUpscaled", "selectedTitle" to "4", "comment" to "Sharper faces"),
            confirmed.mapValues { it.value.jsonPrimitive.content },
        )
    }

    @Test
    fun afterKeepingTheOriginalTheSurveyDialogShowsAndItsReasonReachesTheBackend() {
        // Only item b is in the cart in this test.
        runBlocking { GlobalContext.get().get<CartManager>().addItem(print("b")) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), GardeViaActivity::class.java)
            .putExtra("openFrom", "CART").putExtra("cartItemId", "b")
        val activity = Robolectric.buildActivity(GardeViaActivity::class.java, intent).setup().get()
        waitUntil { activity.viewModel.loading.isCompleted }
        awaitTexts(activity.window.decorView, "Print 10x15")

        // Keeping the original for item b opens the reasons dialog instead of the rating screen.
        BoostCallbackHandler(activity.viewModel, 0)(KeepOriginal("b", "print_10x15", "file:///photo-b.jpg", "file:///upscaled-b.jpg", 900L, false))
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // awaitTexts maps each visible text to its node; the reason's node is used to find its
        // radio button.
        val reasons = awaitTexts(dialog, "Faces look different")
        // The reason's radio button comes just before its text.
        val reason = reasons.getValue("Faces look different")
        // The radio button is located through the reason text's position among its parent's
        // children.
        val siblings = reason.parent!!.children
        // The node one before the text is clicked. If no child matched the reason's id,
        // indexOfFirst would give -1, the index would be -2, and the test would fail there.
        siblings[siblings.indexOfFirst { it.id == reason.id } - 1].config[SemanticsActions.OnClick].action!!.invoke()
        // OK confirms the selected reason and closes the dialog.
        awaitTexts(dialog, "OK").tap("OK")
        waitUntil { activity.viewModel.boostSurvey.value == null }

        val tracker = GlobalContext.get().get<AnalyticsEventLogger>()
        val events = { backend.shop.logs.map { it.jsonObject } }
        waitUntil {
            tracker.flush()
            events().any { it.getValue("event").jsonPrimitive.content == "ui_upscaling_confirmTapped" }
        }
        val confirmed = events().single { it.getValue("event").jsonPrimitive.content == "ui_upscaling_confirmTapped" }.getValue("value").jsonObject
        assertEquals("keepOriginal", confirmed.getValue("context").jsonPrimitive.content)
        // The reason is logged by its key, not by the text shown in the dialog.
        assertEquals("boost_survey_reason_faces", confirmed.getValue("selectedTitle").jsonPrimitive.content)
    }
}
