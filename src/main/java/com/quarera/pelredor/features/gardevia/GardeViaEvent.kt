package com.quarera.pelredor.features.gardevia

import android.graphics.RectF
import app.cropper2.GardeViaMenuItem
import app.cropper2.ItemQualityNotification
import app.gardevia.ui.EffectTab
import app.ui.screens2.ScreensKt
import filters.FilterType

/**
 * What the GardeVia review screen (app.gardevia.ui.GardeViaComposables) reports to its host, written from its calls;
 * GardeViaActivity hands each on to app.cropper.GardeViaViewModel.
 */
sealed class GardeViaEvent {
    object Back : GardeViaEvent()
    class Close : GardeViaEvent()
    data class AddToCart(val itemCount: Int) : GardeViaEvent()
    data class Done(val currentIndex: Int) : GardeViaEvent()
    data class NotificationClicked(val notification: ItemQualityNotification) : GardeViaEvent()
    data class ShowSingleView(val currentIndex: Int) : GardeViaEvent()
    data class ShowGridView(val currentIndex: Int) : GardeViaEvent()
    object ShowAllItems : GardeViaEvent()
    object ShowItemsToReview : GardeViaEvent()
    data class SelectByItemId(val itemId: String) : GardeViaEvent()
    object SelectPrevious : GardeViaEvent()
    object SelectNext : GardeViaEvent()
    object ScrollHandled : GardeViaEvent()
    /** The item's crop once a gesture on its photo has settled: the edges as fractions of the photo. */
    data class CropChanged(val itemId: String, val crop: app.crop.CropInfo) : GardeViaEvent()
    data class VisibleCropFrameChanged(val itemId: String, val frame: RectF) : GardeViaEvent()
    object CropGestureStarted : GardeViaEvent()
    object CropTransformed : GardeViaEvent()
    data class MenuItemClicked(val menuItem: GardeViaMenuItem) : GardeViaEvent()
    data class SelectEffectTab(val tab: EffectTab) : GardeViaEvent()
    object CloseEffects : GardeViaEvent()
    object ShowHelp : GardeViaEvent()

    /** The product selector's choice for an item: its product and quantity. */
    data class ChangeItem(val itemId: String, val productId: String, val quantity: Int) : GardeViaEvent()
    data class SelectFilter(val filter: FilterType) : GardeViaEvent()
    data class ChangeBrightness(val value: Float) : GardeViaEvent()
    data class ChangeContrast(val value: Float) : GardeViaEvent()
    data class ChangeSaturation(val value: Float) : GardeViaEvent()
    data class DialogShown(val dialog: ScreensKt) : GardeViaEvent()
    data class ConfirmDialog(val dialog: ScreensKt) : GardeViaEvent()
    data class DismissDialog(val dialog: ScreensKt) : GardeViaEvent()
    data class BottomPanelHeightChanged(val height: Int) : GardeViaEvent()
    object BottomPanelShown : GardeViaEvent()
    object RetryLoadingImage : GardeViaEvent()

    /** The boost survey's answer: the chosen reason's string id and the comment. */
    data class BoostSurveyAnswered(val reason: Int?, val comment: String) : GardeViaEvent()
    object BoostSurveySkipped : GardeViaEvent()
}
