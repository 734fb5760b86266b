/*
 * Builds DesignerViewModel instances from the Koin graph, each with a product id, an optional cart
 * item id and fixed design and category values. It feeds them generated JPEG photos and checks
 * what lands in CartManager. Each step that returns a Job is waited on by pumping the main looper.
 * Validation goes through addDesignsToCart(0): designerState becomes a Success holding the saved
 * CartItem, or a FailureState whose data the last test expects to be 0. The backend rule serves
 * the product data.
 */
package app.designer.callbacks

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.cart.CartItem
import app.cart.CartItemAssetLayerDomainModel
import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import app.cart.CropInfoDomainModel
import app.cart3.CartManager
import app.cropview.internal.AdjustmentType
import app.designer.DesignerItemPageUiModel
import app.flow7.FailureState
import app.flow7.Success
import com.quarera.pelredor.ShopBackendRule
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The product designer and its photo adjustments, from the app's Koin graph to the cart. */
@RunWith(RobolectricTestRunner::class)
class DesignerViewModelTest {

    @get:Rule
    val backend = ShopBackendRule()

    private val cart: CartManager by lazy { GlobalContext.get().get() }

    @After
    fun tearDown() = stopKoin()

    /**
     * Parameter order is cart item id, product id, design id "101", category. A null cart item id
     * starts a new item, while an existing one reopens that item, as the replacement test shows.
     */
    private fun designer(productId: String, cartItemId: String? = null): DesignerViewModel =
        GlobalContext.get().get { parametersOf(cartItemId, productId, "101", "birthday-cards") }

    /**
     * Writes an all-black JPEG of the given size to the cache dir; the file name carries the size
     * so asserts can tell which photo an asset points to.
     */
    private fun photo(width: Int, height: Int): Uri {
        val file = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "photo-${width}x$height.jpg")
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file)
        return Uri.fromFile(file)
    }

    /**
     * Pumps the main looper every 10 ms until the job completes or 30 s pass. It then pumps once
     * more so main-thread follow-ups of the job run; the final assert fails on timeout.
     */
    private fun await(job: Job) {
        val until = System.currentTimeMillis() + 30_000
        while (!job.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(job.isCompleted)
    }

    /**
     * Assumes one page with one asset layer. The item is read back from the cart rather than from
     * the view model, so the asserts check what was stored.
     */
    private fun validatedAsset(designer: DesignerViewModel): CartItemAssetLayerDomainModel {
        await(designer.addDesignsToCart(0))
        val saved = (designer.designerState.value as Success).data as CartItem
        val item = runBlocking { cart.getItem(saved.itemId) }!!
        return (item.designInfo.pages.single().layers.single() as AssetLayerDomainModelWithPositionDomainModel).asset
    }

    @Test
    fun photoPutInTheCardIsValidatedIntoTheCart() {
        val designer = designer("card-5x7-flat")
        await(designer.loadPages())
        val pages = (designer.pages.value as Success).data as List<*>
        assertEquals(1, pages.size)
        assertEquals(7f, (pages[0] as DesignerItemPageUiModel).designer.height)

        // 3000x2100 is wider than tall (ratio 1.43) while the 5x7 card is 0.71, so the crop keeps
        // the full 2100 height and a width of 2100 x 5/7 = 1500.
        designer.addPhoto(photo(3000, 2100))
        val asset = validatedAsset(designer)

        val item = runBlocking { cart.loadItems() }.single()
        assertEquals("card-5x7-flat", item.productId)
        assertEquals("101", item.designInfo.designId)
        assertEquals(2.49, item.price, 0.0)
        assertTrue(asset.imageUriString!!.endsWith("photo-3000x2100.jpg"))
        // The landscape photo fills the portrait 5x7 card with its centred 1500x2100 part (from x 750), in the cart as fractions of it.
        assertEquals(CropInfoDomainModel(top = 0f, left = 0.25f, right = 0.75f, bottom = 1f), asset.cropInfo!!.cropInfo)
        // The crop's 1500 px over the card's 5 in is 300 dpi, over the product's 150 minimum.
        assertEquals(false, asset.isLowQuality)
    }

    @Test
    fun brightnessContrastAndSaturationAreAppliedWithinTheirRanges() {
        val designer = designer("card-5x7-flat")
        await(designer.loadPages())
        designer.addPhoto(photo(1500, 2100))
        designer.setAdjustment(AdjustmentType.BRIGHTNESS, 0.12f)
        designer.setAdjustment(AdjustmentType.CONTRAST, 1.2f)
        designer.setAdjustment(AdjustmentType.SATURATION, 5f)

        val asset = validatedAsset(designer)
        assertEquals(0.12f, asset.brightness)
        assertEquals(1.2f, asset.contrast)
        // Saturation past its range is kept at the range's end.
        assertEquals(2f, asset.saturation)
    }

    @Test
    fun designOpenedFromItsCartItemIsReplacedThere() {
        val first = designer("card-5x7-flat")
        await(first.loadPages())
        first.addPhoto(photo(1500, 2100))
        first.applyFilter("SEPIA")
        // Reading the id from loadItems().single() also checks that the first validation left
        // exactly one item in the cart.
        val itemId = validatedAsset(first).let { runBlocking { cart.loadItems() }.single().itemId }

        // Opening with that cart item id is expected to restore its layers (the SEPIA filter).
        // Validating again replaces the item rather than adding one: the cart still holds a single
        // item with the same id.
        val again = designer("card-5x7-flat", cartItemId = itemId)
        await(again.loadPages())
        assertEquals("SEPIA", again.layers.single().filterId)
        again.setAdjustment(AdjustmentType.BRIGHTNESS, -0.1f)
        val asset = validatedAsset(again)

        val item = runBlocking { cart.loadItems() }.single()
        assertEquals(itemId, item.itemId)
        assertEquals(-0.1f, asset.brightness)
        assertTrue(asset.imageUriString!!.endsWith("photo-1500x2100.jpg"))
    }

    @Test
    fun cropStaysInsideThePhotoAndASmallPhotoIsLowQuality() {
        val designer = designer("card-5x7-flat")
        await(designer.loadPages())
        designer.addPhoto(photo(700, 700))
        // The 500x700 crop of a 700x700 photo moves right by at most 200 px, and not at all down.
        designer.moveCrop(1000f, 50f)
        val asset = validatedAsset(designer)
        // left = 200/700 ≈ 0.286 with right at 1, so the 500 px crop ends at the photo's right
        // edge. Top and bottom stay 0 and 1 because the crop already spans the full 700 px height.
        assertEquals(CropInfoDomainModel(top = 0f, left = 200f / 700, right = 1f, bottom = 1f), asset.cropInfo!!.cropInfo)
        // 500 px over 5 in is 100 dpi, under the card's 150.
        assertEquals(true, asset.isLowQuality)
    }

    @Test
    fun validateRefusesAPageWithoutPhotoAndAnUnknownProductLoadsNoPage() {
        val designer = designer("card-5x7-flat")
        await(designer.loadPages())
        // Validating a page with no photo is expected to fail and store nothing in the cart.
        await(designer.addDesignsToCart(0))
        assertEquals(0, (designer.designerState.value as FailureState).data)
        assertTrue(runBlocking { cart.loadItems() }.isEmpty())

        // A product id the backend doesn't serve leaves the pages as a FailureState.
        val unknown = designer("no-such-product")
        await(unknown.loadPages())
        assertTrue(unknown.pages.value is FailureState)
    }
}
