package app.gardevia.ui

import android.graphics.ColorMatrix
import android.graphics.RectF
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cropper2.Boost
import app.cropper2.FillFitMode
import app.cropper2.GardeViaMenuItem
import app.cropper2.ItemQualityNotification
import app.cropper2.NotificationKind
import app.cropview.internal.AdjustmentType
import app.cropview.internal.SectionEntry
import com.bumptech.glide.Glide
import com.quarera.crop_imageview.cropview.CropView
import com.quarera.crop_imageview.cropview.GestureImageView
import com.quarera.pelredor.cvs.R
import filters.FilterType
import gesturecallbacks.GestureTouchCallback
import model.MultiCropperItemInfo
import theme.AppColors
import theme.AppSpacing
import transformcallbacks.TransformCallback

/*
 * The names GardeViaComposables reads of the editor's types, written from its calls and handed on to what the build
 * holds: the effect tabs, the menu items' and notifications' labels and icons, and the crop view's setup.
 */

/** The effects panel's tabs. */
enum class EffectTab(@StringRes val labelRes: Int) {
    Filters(R.string.gardevia_effects_filters),
    Brightness(R.string.gardevia_effects_brightness),
    Contrast(R.string.gardevia_effects_contrast),
    Saturation(R.string.gardevia_effects_saturation),
}

/** The effect chips' vertical padding, the item title's padding and an unselected icon's tint. */
val AppSpacing.compact: Dp get() = 6.dp
val AppSpacing.comfortable: Dp get() = 12.dp
val AppColors.iconInactive: Color get() = mutedForeground

/** A filter's shown name is its displayName; a filter applies at full strength. */
val FilterType.name: String get() = displayName
val FilterType.intensity: Float get() = 1f

/** A menu item's label (GardeViaMenuItem.getLabelResId). */
val GardeViaMenuItem.labelRes: Int get() = labelResId
val Boost.isBoosted: Boolean get() = isUpscaled
val FillFitMode.isFill: Boolean get() = isFillMode

/** The notification's kind, and the banner's icon, text and optional message of each kind. */
val ItemQualityNotification.kind: NotificationKind get() = notification
val NotificationKind.iconRes: Int
    get() = if (name.endsWith("Success")) R.drawable.ic_boost_24dp else R.drawable.ic_crop_warning_24dp
val NotificationKind.textRes: Int
    get() = when (this) {
        NotificationKind.BoostResolutionWarning -> R.string.gardevia_menu_boost
        NotificationKind.FitSuccess -> R.string.gardevia_menu_fit
        NotificationKind.SquareConversion -> R.string.gardevia_square_conversion
        NotificationKind.SquareConversionSuccess -> R.string.gardevia_square_conversion_undo
        else -> R.string.catalog_designer_crop_tip_zoom_and_drag_hint
    }
val NotificationKind.message: String? get() = null

/** The help modal (ShowModalHelp): how to crop. */
object HelpDialog : app.ui.screens2.ScreensKt()

/** The crop view's photo view. */
val CropView.imageView: GestureImageView get() = findViewById(R.id.gestureCropImageView)!!

var GestureImageView.startPadding: Int
    get() = paddingStart
    set(value) = setPaddingRelative(value, paddingTop, paddingEnd, paddingBottom)
var GestureImageView.endPadding: Int
    get() = paddingEnd
    set(value) = setPaddingRelative(paddingStart, paddingTop, value, paddingBottom)
var GestureImageView.topPadding: Int
    get() = paddingTop
    set(value) = setPaddingRelative(paddingStart, value, paddingEnd, paddingBottom)
var GestureImageView.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPaddingRelative(paddingStart, paddingTop, paddingEnd, value)

/** Sets one of the photo's adjustments and redraws its colour filter. */
fun GestureImageView.setAdjustment(value: Float, type: AdjustmentType) {
    when (type) {
        AdjustmentType.CONTRAST -> currentContrast = value
        AdjustmentType.BRIGHTNESS -> currentBrightness = value
        AdjustmentType.SATURATION -> currentSaturation = value
    }
    applyColorMatrix()
}

fun GestureImageView.setGestureTouchListener(action: (Any) -> Unit) {
    gestureTouchListener = GestureTouchCallback(action)
}

fun GestureImageView.setTransformImageListener(action: (Any) -> Unit) {
    transformImageListener = TransformCallback(action)
}

/** The review screen's crop view setup: gestures, overlay frames and background, and the item's photo. */
@Suppress("UNUSED_PARAMETER")
fun CropView.Companion.configure(
    view: CropView,
    itemInfo: MultiCropperItemInfo,
    showGrid: Boolean,
    gesturesEnabled: Boolean,
    scaleEnabled: Boolean,
    backgroundCropColor: Int,
    showProductCropFrame: SectionEntry,
    showCropFrame: SectionEntry,
    cropRatio: Float,
    onInitialized: () -> Unit,
    onImageLaidOut: () -> Unit,
    placeholder: Any?,
    debugData: Any?,
    onCropChanged: ((app.crop.CropInfo) -> Unit)?,
) {
    view.overlayView.apply {
        setShowGrid(showGrid)
        setShowProductCropFrame(showProductCropFrame)
        setShowCropFrame(showCropFrame)
        setBackgroundCropColor(backgroundCropColor)
    }
    view.imageView.apply {
        setGesturesEnabled(gesturesEnabled)
        // The crop once a gesture has settled (the photo brought back over the frame): the frame's edges over the photo.
        setOnCropChanged(onCropChanged)
        // The print's frames and the photo's placement once it is laid out: a page of the print's ratio, no bleed or borders.
        val frameInfo = frameInfoOf(itemInfo, cropRatio)
        this.onImageLaidOut = { info -> GridCropFramesFunction2(frameInfo, info) }
        this.onInitialTransitionAsked = { info, rect -> app.assetview.InitialPositionFunction(frameInfo, info, rect) }
    }
    if (itemInfo.image.isNotEmpty()) Glide.with(view.context).load(Uri.parse(itemInfo.image)).into(view.imageView)
    onInitialized()
}

/** The photo's crop as the crop view's frames take it: a page of the print's ratio ([cropRatio]), no bleed or borders. */
fun frameInfoOf(itemInfo: MultiCropperItemInfo, cropRatio: Float) = crop.ItemInfo(
    crop.ImageUri(itemInfo.image), crop.ImageWidth(itemInfo.width), crop.ImageHeight(itemInfo.height),
    crop.IsPortrait(itemInfo.height > itemInfo.width), itemInfo.fillMode,
    crop.X1(itemInfo.crop.getOrElse(0) { 0f }), crop.Y1(itemInfo.crop.getOrElse(1) { 0f }),
    crop.X2(itemInfo.crop.getOrElse(2) { 1f }), crop.Y2(itemInfo.crop.getOrElse(3) { 1f }),
    crop.ProductWidth(cropRatio), crop.ProductHeight(1f), crop.BleedSize(0f), crop.MinDpi(0),
    crop.OuterBorderLeft(0f), crop.OuterBorderRight(0f), crop.OuterBorderTop(0f), crop.OuterBorderBottom(0f),
    crop.InnerBorderLeft(0f), crop.InnerBorderRight(0f), crop.InnerBorderTop(0f), crop.InnerBorderBottom(0f),
    itemInfo.orientations?.let { crop.SupportedOrientations(it) },
)

/** Applies a colour filter at [intensity] (1 = the filter's own matrix). */
fun CropView.setFilter(colorMatrix: ColorMatrix, intensity: Float) {
    applyFilter(currentFilterId.orEmpty(), if (intensity >= 1f) colorMatrix else ColorMatrix(colorMatrix).apply { setScale(intensity, intensity, intensity, 1f) })
}

fun CropView.setOnVisibleCropFrameChanged(listener: (RectF) -> Unit) {
    onVisibleCropFrameChanged = listener
}

/** The zoom-and-drag hint: CropView's loader animation, text and background, shown while [isHintEnabled] (active). */
var CropView.hintAnimationRes: Int?
    get() = animationResId
    set(value) { animationResId = value }
var CropView.hintTextRes: Int?
    get() = textResId
    set(value) { textResId = value }
var CropView.hintBackgroundColorRes: Int?
    get() = backgroundColorRes
    set(value) { backgroundColorRes = value }
var CropView.isHintEnabled: Boolean
    get() = active
    set(value) { active = value }
