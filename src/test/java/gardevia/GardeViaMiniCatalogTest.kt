/*
 * Feeds an editor item of product group prints to GardeViaViewModel and reads the mini-catalog
 * state after each event. The group's default product is selected first. A later product pick and
 * quantity changes then update the selection and the quantity to add.
 */
package gardevia

import android.graphics.ColorMatrix
import android.os.Looper
import app.cropper.ItemState
import crop.*
import filters.FilterType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sq.CropMode

/** The editor's mini-catalog view model from the app's Koin graph, on the bundled products (group "prints"). */
@RunWith(RobolectricTestRunner::class)
class GardeViaMiniCatalogTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * A 1000×1500 portrait photo on a 100×150 product, full-image crop in FILL mode, no borders;
     * its productId is the group id prints.
     */
    private val item = ItemState(
        itemId = "item-1", productId = "prints", productName = "Prints", isCurrent = true, warning = null,
        canConvertToSquare = false, isFillFitEnabled = true,
        itemInfo = ItemInfo(
            ImageUri("content://photos/1"), ImageWidth(1000), ImageHeight(1500), IsPortrait(true), CropMode.FILL,
            X1(0f), Y1(0f), X2(1f), Y2(1f), ProductWidth(100f), ProductHeight(150f), BleedSize(3f), MinDpi(150),
            OuterBorderLeft(0f), OuterBorderRight(0f), OuterBorderTop(0f), OuterBorderBottom(0f),
            InnerBorderLeft(0f), InnerBorderRight(0f), InnerBorderTop(0f), InnerBorderBottom(0f),
        ),
        selectedFilter = FilterType("none", "None", ColorMatrix()), origin = "gallery", updateDesigner = "",
        imageOrientation = 0, totalFaceCount = null, outsideCropFaceCount = null, isUpscalable = false,
        debugFacesEnabled = false,
    )

    @Test
    fun theGroupsDefaultProductIsPickedThenTheSizeAndQuantityChange() {
        val viewModel = GlobalContext.get().get<GardeViaViewModel>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // The unconfined collector keeps a subscriber on uiState for the whole test; the scope is
        // cancelled at the end.
        scope.launch { viewModel.uiState.collect {} }
        fun state(): GardeViaMiniCatalogState {
            // Idling the main looper first lets work posted by earlier events finish before the
            // value is read.
            shadowOf(Looper.getMainLooper()).idle()
            return viewModel.uiState.value!!
        }

        viewModel.onEvent(UpdateItemStateEvent(item))
        assertEquals("print_4x6", state().selectedProduct.id)
        assertEquals("prints", state().selectedProductGroupId)

        viewModel.onEvent(ProductSelectedEvent("print-5x7"))
        viewModel.onEvent(IncreaseQuantityEvent)
        viewModel.onEvent(IncreaseQuantityEvent)
        assertEquals("print-5x7", state().selectedProduct.id)
        assertEquals(2, state().quantityToAdd)

        viewModel.onEvent(DecreaseQuantityEvent)
        assertEquals(1, state().quantityToAdd)
        scope.cancel()
    }
}
