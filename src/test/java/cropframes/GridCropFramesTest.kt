/*
 * Checks the crop view's frame geometry and the photo's starting placement for a 1000×1000 image
 * on a 100×150 product with 5 of bleed. GridCropFramesFunction2 yields the page, product and
 * visible frames, compared edge by edge. InitialPositionFunction yields the scale and offsets for
 * FILL and FIT on a fixed frame.
 */
package cropframes

import android.graphics.RectF
import app.crop2.CropImageViewInfo
import app.gardevia.ui.GridCropFramesFunction2
import app.assetview.InitialPositionFunction
import crop.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sq.CropMode

/** The crop view's frames and the photo's first placement, through the decompiled crop-frame functions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GridCropFramesTest {

    private fun item(mode: CropMode = CropMode.FILL, x1: Float = 0f, x2: Float = 1f, innerBorder: Float = 0f) = ItemInfo(
        ImageUri("content://photos/1"), ImageWidth(1000), ImageHeight(1000), IsPortrait(false), mode,
        X1(x1), Y1(0f), X2(x2), Y2(1f), ProductWidth(100f), ProductHeight(150f), BleedSize(5f), MinDpi(150),
        OuterBorderLeft(0f), OuterBorderRight(0f), OuterBorderTop(0f), OuterBorderBottom(0f),
        InnerBorderLeft(innerBorder), InnerBorderRight(innerBorder), InnerBorderTop(innerBorder), InnerBorderBottom(innerBorder),
    )

    // A 240x340 view with 10 px margins: the 110x160 page (bleed included) fits at scale 2.
    private val view = CropImageViewInfo(240, 340, 1000, 1000, 10, 10, 10, 10)

    /**
     * RectF has no tolerant equality, so each edge is compared within 0.01 because the frames come
     * from float scaling.
     */
    private fun assertRect(expected: RectF, actual: RectF) {
        listOf(expected.left to actual.left, expected.top to actual.top, expected.right to actual.right, expected.bottom to actual.bottom)
            .forEach { (e, a) -> assertEquals(e, a, 0.01f) }
    }

    @Test
    fun thePageFitsTheViewAndTheProductFrameLeavesTheBleedOut() {
        val frames = GridCropFramesFunction2(item(), view)
        val page = RectF(10f, 10f, 230f, 330f)
        assertRect(page, frames.realCropFrame.rect)
        // The bleed of 5 at scale 2 is 10 px, so the product frame sits 10 px inside the page on
        // every side.
        assertRect(RectF(20f, 20f, 220f, 320f), frames.productCropFrame.rect)
        assertRect(frames.productCropFrame.rect, frames.visibleCropFrame.rect)
        assertEquals(0f, frames.cropOuterBordersFrames.topLeftBorderFrame.rect.width(), 0.01f)

        // Inner borders wider than the bleed shrink the photo area inside the printed product.
        val bordered = GridCropFramesFunction2(item(innerBorder = 10f), view)
        // The visible edge at 30 is the page edge at 10 plus the 10-unit inner border at scale 2;
        // with no inner border the visible frame equalled the product frame.
        assertRect(RectF(30f, 30f, 210f, 310f), bordered.visibleCropFrame.rect)
        // The border frame's 10 px width matches the gap between the product edge at 20 and the
        // visible edge at 30.
        assertEquals(10f, bordered.cropOuterBordersFrames.topLeftBorderFrame.rect.width(), 0.01f)
    }

    @Test
    fun fillCoversTheFrameWithTheCropAndFitShowsTheWholePhoto() {
        val frame = RectF(0f, 0f, 100f, 150f)
        val fill = InitialPositionFunction(item(x1 = 0.25f, x2 = 0.75f), view, frame)
        // The crop is 500x1000 px: scale 0.2 covers the 100x150 frame, its centre (500, 500) on the frame's.
        assertEquals(0.2f, fill.scale, 1e-4f)
        // The crop centre scaled by 0.2 lands at 100 px on both axes, so the offsets are the frame
        // centre (50, 75) minus 100.
        assertEquals(50f - 100f, fill.transitionWidth, 1e-3f)
        assertEquals(75f - 100f, fill.transitionHeight, 1e-3f)

        val fit = InitialPositionFunction(item(CropMode.FIT), view, frame)
        // FIT fits the whole 1000-wide photo into the 100-wide frame at scale 0.1, making it 100
        // tall, and centring it in 150 leaves 25 above.
        assertEquals(0.1f, fit.scale, 1e-4f)
        assertEquals(25f, fit.transitionHeight, 1e-3f)

        // A 20×20 view has nothing left after its 10 px margins, so construction must throw.
        assertThrows(IllegalArgumentException::class.java) {
            GridCropFramesFunction2(item(), CropImageViewInfo(20, 20, 1000, 1000, 10, 10, 10, 10))
        }
    }
}
