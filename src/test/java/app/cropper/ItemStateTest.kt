/*
 * Checks how ItemState chooses the notification and the event for an item in GardeVia. A quality
 * warning takes priority over the square and fit states. Without a warning, an item converted to
 * square gets the square undo even in FIT mode. An item that can be converted gets the offer, and
 * a FIT item gets the fit undo. A plain item gets QualitySuccess with no event. isWarningPending
 * is checked against the warning and the viewed flag.
 */
package app.cropper

import app.cropper2.NotificationKind
import android.graphics.ColorMatrix
import com.quarera.pelredor.features.gardevia.BoostItemFromWarning
import com.quarera.pelredor.features.gardevia.UndoFit
import com.quarera.pelredor.features.gardevia.UndoSquare
import crop.*
import filters.FilterType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sq.CropMode

/**
 * The plain Application replaces the app's own class, so no app start runs, while Robolectric
 * still provides android.graphics.ColorMatrix.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ItemStateTest {

    /**
     * Fixed item info in which only the crop mode varies between tests.
     */
    private fun info(mode: CropMode) = ItemInfo(
        ImageUri("content://photos/1"), ImageWidth(1000), ImageHeight(1500), IsPortrait(true), mode,
        X1(0f), Y1(0f), X2(1f), Y2(1f), ProductWidth(100f), ProductHeight(150f), BleedSize(3f), MinDpi(150),
        OuterBorderLeft(0f), OuterBorderRight(0f), OuterBorderTop(0f), OuterBorderBottom(0f),
        InnerBorderLeft(0f), InnerBorderRight(0f), InnerBorderTop(0f), InnerBorderBottom(0f),
    )

    /**
     * Builds the current item with only its warning, mode and square flags varying, so each
     * assertion isolates one rule.
     */
    private fun item(
        warning: QualityWarning?,
        mode: CropMode = CropMode.FILL,
        canConvertToSquare: Boolean = false,
        isConvertedToSquare: Boolean = false,
    ) = ItemState(
        itemId = "item-1", productId = "print-10x15", productName = "10x15",
        isCurrent = true, warning = warning, canConvertToSquare = canConvertToSquare,
        isConvertedToSquare = isConvertedToSquare, isFillFitEnabled = true, itemInfo = info(mode),
        selectedFilter = FilterType("none", "None", ColorMatrix()),
        origin = "gallery", updateDesigner = "", imageOrientation = 0, totalFaceCount = null,
        outsideCropFaceCount = null, isUpscalable = true, debugFacesEnabled = false,
    )

    @Test
    fun lowDpiBoostWarningOffersTheBoostOfThatItem() {
        // BoostResolution gets its own notification and an event that boosts this item, carrying
        // its id and product id.
        val event = item(QualityWarning.BoostResolution).event
        assertEquals(NotificationKind.BoostResolutionWarning, event.notification)
        assertEquals(BoostItemFromWarning("item-1", "print-10x15"), event.event)
    }

    @Test
    fun aWarningWinsOverTheSquareAndFitStates() {
        // ZoomQuality together with FIT and a done square conversion still yields the quality
        // warning and QualityWarningAction.
        val event = item(QualityWarning.ZoomQuality, CropMode.FIT, isConvertedToSquare = true).event
        assertEquals(NotificationKind.QualityWarning, event.notification)
        assertEquals(QualityWarningAction, event.event)
        // LowResolution maps to a different notification kind than ZoomQuality.
        assertEquals(NotificationKind.A, item(QualityWarning.LowResolution).event.notification)
    }

    @Test
    fun withoutWarningSquareUndoComesBeforeTheOfferAndFitUndo() {
        // Converted to square while in FIT mode: the square undo is chosen over the fit undo.
        assertEquals(
            UndoSquare("item-1", "print-10x15"),
            item(null, CropMode.FIT, canConvertToSquare = true, isConvertedToSquare = true).event.event,
        )
        // In FILL mode, with the conversion available and not yet done, the item gets the offer.
        assertEquals(OfferCropConversionToSquare, item(null, canConvertToSquare = true).event.event)
        assertEquals(UndoFit("item-1", "print-10x15"), item(null, CropMode.FIT).event.event)
        // No warning, FILL mode and no square state give the success notification with no event.
        val plain = item(null).event
        assertEquals(NotificationKind.QualitySuccess, plain.notification)
        assertNull(plain.event)
    }

    @Test
    fun aPendingWarningClearsOnceViewed() {
        assertEquals(true, item(QualityWarning.ZoomQuality).isWarningPending)
        // Setting viewed on a copy clears the pending state of the same warning.
        assertEquals(false, item(QualityWarning.ZoomQuality).copy(viewed = true).isWarningPending)
        // Without a warning nothing is pending.
        assertEquals(false, item(null).isWarningPending)
    }
}
