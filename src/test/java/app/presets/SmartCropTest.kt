/*
 * Sets the remote config's pelteRex flag, adds one cart print holding an uncropped 4000x3000
 * photo, opens GardeViaActivity on it and taps Done. It then reads back the item's saved crop, the
 * PelteRex database row for the photo and, with the flag on, the perf event in the backend
 * replacement's logs. openOn waits for the config and feature flags before the activity opens, and
 * for the view model's loading job before Done is tapped. waitUntil drives every wait by idling
 * the main looper in 10 ms steps and fails after 30 seconds.
 */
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
import app.analytics3.AnalyticsEventLogger
import app.cart.CropAreaDomainModel
import app.cart.CropInfoDomainModel
import app.enums.ImageType
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Rule
import app.feature.CartFeatures
import app.feature.CartViewModel
import app.firebase.endRemoteConfigTest
import app.firebase.fetchRemoteConfig
import app.pelterex.PelteRexEntity
import com.quarera.pelredor.features.gardevia.GardeViaActivity
import com.quarera.pelterex.data.local.database.PelteRexDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sq.CropMode

/** Opening GardeVia computes and caches the smart crop of each photo under review, as the config's flags say. */
@RunWith(RobolectricTestRunner::class)
class SmartCropTest {
    @get:Rule
    val backend = ShopBackendRule()

    /**
     * Ends the remote config test override before stopping Koin, so the next test starts with
     * neither.
     */
    @After
    fun tearDown() {
        endRemoteConfigTest()
        stopKoin()
    }

    private val uri = "file:///photo-a.jpg"

    /** Fetches the config with [pelteRex], waits for it and the A/B variants to reach the flags, then opens GardeVia on a print. */
    private fun openOn(pelteRex: Boolean): GardeViaActivity {
        fetchRemoteConfig("pelteRex" to "$pelteRex") { it.pelteRex == pelteRex }
        // The CartFeatures binding is cast to CartViewModel to reach isReady and featureFlags; the
        // cast fails if Koin binds another type.
        val features = GlobalContext.get().get<CartFeatures>() as CartViewModel
        waitUntil { features.isReady.value && features.featureFlags.value.isNotEmpty() }
        // A single layer showing the whole 4000x3000 photo (crop 0,0 to 1,1 in FILL mode), on an
        // item whose isCustomCrop is false.
        val layer = AssetLayerDomainModelWithPositionDomainModel(
            CartItemAssetLayerDomainModel(
                id = "l", positionId = "p", positionInView = 0, designInfoId = "d", brightness = 0f, contrast = 1f,
                saturation = 1f, filterId = "NORMAL", imageType = ImageType.LOCAL_IMAGE, imageUriString = uri,
                imageWidth = 4000, imageHeight = 3000, rotation = 0f, cropInfo = CropAreaDomainModel(CropInfoDomainModel(0f, 0f, 1f, 1f)), cropMode = CropMode.FILL,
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
        // The item must be in the cart before the activity starts, because the intent names it
        // only by cartItemId a.
        runBlocking { GlobalContext.get().get<CartManager>().addItem(item) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), GardeViaActivity::class.java)
            .putExtra("openFrom", "CART").putExtra("cartItemId", "a")
        val activity = Robolectric.buildActivity(GardeViaActivity::class.java, intent).setup().get()
        // Waits for the view model's loading job to complete, so Done acts on a fully loaded
        // screen.
        waitUntil { activity.viewModel.loading.isCompleted }
        return activity
    }

    /**
     * Polls condition, idling the main looper and sleeping 10 ms between checks; after 30 seconds
     * check throws IllegalStateException with timed out.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The smart crop's centre is the crop of an item the user has not cropped, which Done keeps; it is cached and its timing logged. */
    @Test
    fun theSmartCropIsTheCartItemsCropAndItsTimingIsLogged() {
        val activity = openOn(pelteRex = true)
        awaitTexts(activity.window.decorView, "Done").tap("Done")
        waitUntil { activity.isFinishing }

        // No saliency model ships: the centre is the photo's middle, and a 3:2 print crops a 4:3 photo top and bottom.
        assertSavedCrop(0f, 1f / 18f, 1f, 17f / 18f)
        // The cached row holds the photo's uri with 0.5, 0.5 as its centre, the middle of the
        // photo.
        assertEquals(PelteRexEntity(uri, 0.5f, 0.5f, 0f), runBlocking { GlobalContext.get().get<PelteRexDatabase>().faceDao().getPelteRex(uri) })
        val tracker = GlobalContext.get().get<AnalyticsEventLogger>()
        // Finds the first log event named ui_smart_crop_perf; it is a lambda, so each call reads
        // the logs afresh.
        val perf = { backend.shop.logs.map { it.jsonObject }.firstOrNull { it.getValue("event").jsonPrimitive.content == "ui_smart_crop_perf" } }
        // Flushes the logger on each pass, so events still held by it reach the backend's log
        // list.
        waitUntil { tracker.flush(); perf() != null }
        // The event's value object must have exactly two keys, total and avgPerPhoto.
        assertEquals(setOf("total", "avgPerPhoto"), perf()!!.getValue("value").jsonObject.keys)
    }

    /** With the config's pelteRex off, the item keeps its crop and nothing is cached. */
    @Test
    fun withPelteRexOffTheSmartCropDoesNotRun() {
        val activity = openOn(pelteRex = false)
        awaitTexts(activity.window.decorView, "Done").tap("Done")
        waitUntil { activity.isFinishing }

        // The crop is unchanged from the full photo the item was added with, unlike the 1/18 and
        // 17/18 result when the flag is on.
        assertSavedCrop(0f, 0f, 1f, 1f)
        assertNull(runBlocking { GlobalContext.get().get<PelteRexDatabase>().faceDao().getPelteRex(uri) })
    }

    /** The cart item's saved crop is [ltrb] (left, top, right, bottom). */
    private fun assertSavedCrop(vararg ltrb: Float) {
        val item = runBlocking { GlobalContext.get().get<CartManager>().getItem("a")!! }
        // The cast and the !! fail the test if the item no longer has a single asset layer with a
        // crop.
        val crop = (item.designInfo.pages.single().layers.single() as AssetLayerDomainModelWithPositionDomainModel).asset.cropInfo!!.cropInfo
        // zip pairs only as many values as are passed, so passing fewer than four checks only the
        // first sides; each pair is compared within 1e-4.
        ltrb.zip(listOf(crop.left, crop.top, crop.right, crop.bottom)).forEach { (expected, actual) -> assertEquals(expected, actual, 1e-4f) }
    }
}
