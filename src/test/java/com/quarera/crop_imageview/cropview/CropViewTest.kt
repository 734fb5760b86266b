/*
 * Works on a CropView built from the application context and the GestureImageView found inside it.
 * The adjustment test checks that values are stored on the view, clamped to their ranges and drawn
 * through the image's colour filter. Configuring a new item must reset the applied filter. A
 * native-graphics test checks CropFilterEffect's turn-then-offset drawing. The last test lays the
 * view out with a fixed frame, moves a dragged image back over it and refuses a zoom-out that
 * would leave the frame uncovered.
 */
package com.quarera.crop_imageview.cropview

import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.RectF
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.test.core.app.ApplicationProvider
import app.crop2.CropBordersFrames
import app.crop2.CropFrames
import app.crop2.InitialTransition
import app.cropview.internal.AdjustmentType
import app.cropview.internal.SectionEntry
import com.quarera.pelredor.cvs.R
import crop.CropFrame
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The crop view of a photo layer: its adjustments, and the image kept over the crop frame; and a filter preview's crop. */
@RunWith(RobolectricTestRunner::class)
class CropViewTest {

    /**
     * JUnit creates one instance per test method, so each test gets a fresh view.
     */
    private val cropView = CropView(ApplicationProvider.getApplicationContext())
    /**
     * The !! fails at construction if the view's layout has no image view with this id.
     */
    private val image: GestureImageView = cropView.findViewById(R.id.gestureCropImageView)!!

    @After
    fun tearDown() = stopKoin()

    /** A 400x300 photo in a 200x200 view whose crop frame is (50, 50, 150, 150), put at scale 1 in the top left corner. */
    private fun laidOut() {
        val crop = CropFrame(RectF(50f, 50f, 150f, 150f))
        // Every frame and border slot gets the same (50, 50, 150, 150) frame.
        image.onImageLaidOut = { CropFrames(crop, crop, crop, crop, CropBordersFrames(crop, crop, crop, crop)) }
        // No translation and scale 1, so the image's top left sits at the view's top left.
        image.onInitialTransitionAsked = { _, _ -> InitialTransition(0f, 0f, 1f) }
        image.setImageBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888))
        // EXACTLY specs force a 200x200 size whatever the content asks for.
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        cropView.measure(exactly(200), exactly(200))
        cropView.layout(0, 0, 200, 200)
    }

    @Test
    fun adjustmentsAreKeptInTheirRangesAndDrawnThroughTheColourFilter() {
        image.applyAdjustment(0.2f, AdjustmentType.BRIGHTNESS)
        assertEquals(0.2f, cropView.currentBrightness)
        // Brightness 0.2 adds 51 to each colour channel.
        val drawn = ColorMatrix().also { (image.colorFilter as ColorMatrixColorFilter).getColorMatrix(it) }.array
        // These are the first row of the 4x5 matrix: red passes unchanged, and the offset is 0.2 ×
        // 255 = 51.
        assertArrayEquals(floatArrayOf(1f, 0f, 0f, 0f, 51f), drawn.copyOfRange(0, 5), 1e-4f)

        // Contrast 2 and saturation -1 lie outside their ranges, so the getters read the clamped
        // values 1.3 and 0.
        image.applyAdjustment(2f, AdjustmentType.CONTRAST)
        image.applyAdjustment(-1f, AdjustmentType.SATURATION)
        assertEquals(1.3f, cropView.currentContrast)
        assertEquals(0f, cropView.currentSaturation)

        // The view records the filter id alongside its matrix.
        cropView.applyFilter("SEPIA", ColorMatrix().apply { setSaturation(0f) })
        assertEquals("SEPIA", cropView.currentFilterId)
    }

    @Test
    fun anotherItemConfiguredDropsTheFilterWithItsDrawing() {
        // A filter is applied first so that the reset by configure can be seen.
        cropView.applyFilter("SEPIA", ColorMatrix().apply { setSaturation(0f) })
        // An item with a different image, a full (0, 0)-(1, 1) crop and every border at zero.
        val item = crop.ItemInfo(
            crop.ImageUri("file:///other.jpg"), crop.ImageWidth(400), crop.ImageHeight(300), crop.IsPortrait(false), sq.CropMode.FILL,
            crop.X1(0f), crop.Y1(0f), crop.X2(1f), crop.Y2(1f), crop.ProductWidth(1f), crop.ProductHeight(1f), crop.BleedSize(0f), crop.MinDpi(0),
            crop.OuterBorderLeft(0f), crop.OuterBorderRight(0f), crop.OuterBorderTop(0f), crop.OuterBorderBottom(0f),
            crop.InnerBorderLeft(0f), crop.InnerBorderRight(0f), crop.InnerBorderTop(0f), crop.InnerBorderBottom(0f),
        )
        // No frames are shown, and both callbacks are left null.
        cropView.configure(item, showGrid = false, showProductCropFrame = SectionEntry.NEVER, showCropFrame = SectionEntry.NEVER,
            onImageLaidOut = null, onInitialTransitionAsked = null)
        // Both the filter id and the matrix are reset; a new ColorMatrix is the identity, which
        // the next line compares against.
        assertEquals("", cropView.currentFilterId)
        assertArrayEquals(ColorMatrix().array, cropView.currentCropImageFilter.array, 0f)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun filterPreviewCropTurnsThePhotoAboutTheFrameCentreThenMovesItByTheOffset() {
        // A 2x2 all-white photo, so any pixel it covers reads white.
        val photo = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.WHITE) }
        // Turned half a turn about (5, 5) the photo covers (8, 8)-(10, 10); moved 2 px left, (6, 8)-(8, 10).
        val drawn = app.boost2.CropFilterEffect(Offset(-2f, 0f), 1f, 180f, Size(10f, 10f)).applyTo(photo)
        // If the offset came before the turn, the photo would land at (10, 8)-(12, 10), outside
        // the 10x10 result, and (7, 9) would not be white.
        assertEquals(android.graphics.Color.WHITE, drawn.getPixel(7, 9))
    }

    @Test
    fun imageMovedOffTheCropFrameIsBroughtBackOverIt() {
        laidOut()
        // At scale 1 with no translation, the image rect is the bitmap's full 400x300.
        assertEquals(RectF(0f, 0f, 400f, 300f), cropView.imageState.mCurrentImageRect)

        // Dragged 200 px right, the image leaves the frame's left part uncovered.
        image.translateImage(200f, 0f)
        // After the drag the image spans (200, 0)-(600, 300), which leaves the frame's left edge
        // at 50 uncovered.
        assertFalse(image.isCropInsideImage(image.mCurrentImageCorners))
        // The image is moved back 150 px so that its left edge meets the frame's left at 50,
        // giving (50, 0)-(450, 300).
        image.setImageToWrapCropBounds(false)
        assertTrue(image.isCropInsideImage(image.mCurrentImageCorners))
        assertEquals(RectF(50f, 0f, 450f, 300f), cropView.imageState.mCurrentImageRect)

        // The frame's 100 px over the image's 400 px is the smallest scale: zooming out past it does nothing.
        image.zoomImage(0.2f, 100f, 100f, false)
        // At 0.2 the image would be 80x60, smaller than the 100 px frame, so the scale stays 1.
        assertEquals(1f, image.currentScale)
        image.zoomImage(0.5f, 100f, 100f, false)
        // At 0.5 the image is 200x150, still larger than the frame on both sides, so the zoom is
        // applied.
        assertEquals(0.5f, image.currentScale)
    }
}
