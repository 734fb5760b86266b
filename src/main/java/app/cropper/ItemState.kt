/*
 * Holds one editor item's immutable state: product identity, crop and adjustment values, face
 * counts and quality flags. From these it derives whether a warning is still unseen, and one
 * quality notification whose kind and optional action payload come from the warning or, when there
 * is none, from the square-conversion and fit status. Because event is an initializer, each copy
 * of the data class builds it again from the copied fields.
 */
package app.cropper

import app.cropper2.ItemQualityNotification
import app.cropper2.NotificationKind
import com.quarera.pelredor.features.gardevia.BoostItemFromWarning
import com.quarera.pelredor.features.gardevia.UndoFit
import com.quarera.pelredor.features.gardevia.UndoSquare
import crop.ItemInfo
import cropmode.CropMode
import effects.ImageEffectState
import filters.FilterType

data class ItemState(
    val itemId: String,
    val productId: String,
    val productName: String,

    // State
    val isCurrent: Boolean,
    val warning: QualityWarning?,
    val canConvertToSquare: Boolean,
    val isConvertedToSquare: Boolean = false,
    val isFillFitEnabled: Boolean,
    val itemInfo: ItemInfo,
    val quantity: Int = 1,

    // Photo Adjustments
    val brightness: Float = 0f,
    val contrast: Float = 1f,
    val saturation: Float = 1f,
    val selectedFilter: FilterType,

    // Additional item infos
    val origin: String, val updateDesigner: String,

    // Additional info related to app logic, and some debug info
    val viewed: Boolean = false,
    val imageOrientation: Int,
    val totalFaceCount: Int?,
    val outsideCropFaceCount: Int?,
    val isUpscaled: Boolean = false,
    val imageModifiedDate: Long? = null,
    val isUpscalable: Boolean,
    val boostStatus: ImageEffectState? = null,
    val debugFacesEnabled: Boolean,

    // Visible crop region
    val visibleCropFrameX: Float = 0f,
    val visibleCropFrameY: Float = 0f,
    val visibleCropFrameWidth: Float = 0f,
    val visibleCropFrameHeight: Float = 0f,

    val hasSeenBoostSurvey: Boolean = false,
) {

    /**
     * Null when the face count is unknown; otherwise true for any count above zero, so 0 gives
     * false and 2 gives true.
     */
    val hasOutsideCropFaces: Boolean?
        get() = outsideCropFaceCount?.let { it > 0 }

    /**
     * A warning or a square offer counts as pending only until viewed is set; once viewed is true,
     * nothing is pending.
     */
    val isWarningPending: Boolean
        get() = (warning != null || canConvertToSquare) && !viewed

    // Computed once when the state is created
    val event: ItemQualityNotification = run {
        // Each warning maps to a notification kind plus an optional payload; among warnings, only
        // ZoomQuality, OutOfCropZoneOfInterest and BoostResolution carry a payload.
        val (qualityNotificationType, payload) = when (warning) {
            QualityWarning.LowResolution -> NotificationKind.A to null
            QualityWarning.ZoomQuality -> NotificationKind.QualityWarning to QualityWarningAction
            QualityWarning.OutOfCropZoneOfInterestAfterUserFit -> NotificationKind.OutOfZoneOfInterestWarningAfterUserFit to null
            QualityWarning.OutOfCropZoneOfInterest -> NotificationKind.OutOfZoneOfInterestWarning to TriggerAutoFocus
            QualityWarning.BoostResolution -> NotificationKind.BoostResolutionWarning to BoostItemFromWarning(
                itemId,
                productId
            )

            // With no warning, the first matching case wins: a converted square reports success
            // even if canConvertToSquare is still true, and FIT mode counts only when neither
            // square flag is set.
            null -> when {
                isConvertedToSquare ->
                    NotificationKind.SquareConversionSuccess to UndoSquare(itemId, productId)

                canConvertToSquare ->
                    NotificationKind.SquareConversion to OfferCropConversionToSquare

                itemInfo.cropMode == CropMode.FIT ->
                    NotificationKind.FitSuccess to UndoFit(itemId, productId)

                else -> NotificationKind.QualitySuccess to null
            }
        }
        ItemQualityNotification(itemId, productId, qualityNotificationType, payload)
    }
}
