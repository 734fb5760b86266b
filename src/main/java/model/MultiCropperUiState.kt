package model

import app.cropper2.ItemQualityNotification
import app.ui.screens2.ScreensKt
import app.gardevia.ui.EffectTab
import filters.FilterType
import sq.CropMode

/**
 * What the GardeVia review screen (app.gardevia.ui.GardeViaComposables.GardeViaScreen) draws, written from its reads:
 * the items under review, the view (single page or grid), the open modal, the effects panel and the boost survey.
 * GardeViaActivity builds it from app.cropper.GardeViaViewModel's state.
 */
data class MultiCropperUiState(
    val items: List<MultiCropperItem>,
    val currentIndex: Int = items.indexOfFirst { it.isSelected }.coerceAtLeast(0),
    val viewType: ViewType = SingleViewType,
    val closeMode: CloseMode? = null,
    val isProcessing: Boolean = false,
    val isMultiItemMode: Boolean = items.size > 1,
    val pendingScroll: Boolean? = null,
    val isEffectsMode: Boolean = false,
    val selectedEffectTab: EffectTab = EffectTab.Filters,
    val filters: List<FilterType> = emptyList(),
    val dialog: ScreensKt? = null,
    val infoMessage: String? = null,
    val showBoostSurvey: Boolean = false,
    val showAllItems: Boolean = true,
) {
    val canGoPrevious: Boolean get() = currentIndex > 0
    val canGoNext: Boolean get() = currentIndex < items.size - 1

    /** The grid's cells: every item, or those that need review. */
    val gridItems: List<MultiCropperItem> get() = if (showAllItems) items else items.filter { it.needsReview() }
}

/** One photo under review: its image and crop, effects, boost and quality state, and how many prints of it. */
data class MultiCropperItem(
    val id: String,
    val sourceId: String,
    val title: String,
    val itemInfo: MultiCropperItemInfo,
    val isSelected: Boolean = false,
    val cropRatio: Float = 1f,
    val filter: FilterType,
    val brightness: Float = 0f,
    val contrast: Float = 1f,
    val saturation: Float = 1f,
    val status: ItemStatus = ItemStatus.Loaded,
    val isBoosted: Boolean = false,
    val canBoost: Boolean = false,
    val canChangeFillMode: Boolean = true,
    val notification: ItemQualityNotification? = null,
    val viewed: Boolean = false,
    val quantity: Int = 1,
) {
    /** Changes when the crop drawn for the item changes (the grid keeps a cell's view until then). */
    val cropSignature: String get() = "${itemInfo.crop}|${itemInfo.fillMode}|${itemInfo.isRotated}|$isSelected"

    /** An item needs review until viewed, or while it carries a quality notification. */
    fun needsReview(): Boolean = !viewed || notification != null
}

/** The photo of an item: its address and size, crop (image fractions left, top, right, bottom), fill or fit, rotation. */
data class MultiCropperItemInfo(
    val image: String,
    val width: Int,
    val height: Int,
    val crop: List<Float>,
    val fillMode: CropMode = CropMode.FILL,
    val isRotated: Boolean = false,
    val orientations: List<String>? = null,
)

/** The screen's view: one item a page, or the grid of all. */
sealed class ViewType
object SingleViewType : ViewType()
object GridViewType : ViewType()

/** How the screen is left: Simple goes back to the cart. */
enum class CloseMode { Simple, Discard }

/** An item's image load state; a failed one shows the retry dialog. */
sealed class ItemStatus {
    object Loaded : ItemStatus()
}

class FailedStatus(val cause: Throwable?) : ItemStatus()
