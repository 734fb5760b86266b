package com.quarera.crop_imageview.cropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.cropview.internal.GlideImageListener
import app.cropview.internal.GlideImageLoadListener
import app.cropview.internal.SectionEntry
import app.crop.CropInfo
import app.crop2.CropFrames
import app.crop2.CropImageViewInfo
import app.crop2.InitialTransition
import app.cropholder.CropViewHolder
import app.filters.CropViewStyleable
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.quarera.pelredor.cvs.R
import crop.ItemInfo
import cropmode.CropMode
import ui.crop.ImageState

/**
 * Crop view
 * + Gesture image view (zoom and overlay)
 * + Overlay view (grid)
 */
class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val gestureImageView: GestureImageView
    internal val overlayView: OverlayView

    init {
        // Attaching to this view makes the inflated children findable below; the lookups must
        // follow the inflate.
        LayoutInflater.from(context).inflate(R.layout.crop_view, this, true)
        gestureImageView = findViewById<GestureImageView>(R.id.gestureCropImageView)!!
        overlayView = findViewById<OverlayView>(R.id.overlayView)!!
        context.theme
            .obtainStyledAttributes(attrs, CropViewStyleable.attrs, 0, 0)
            .let {
                try {
                    // Load padding attributes
                    val left = it.getDimensionPixelSize(1, 0)
                    val top = it.getDimensionPixelSize(3, 0)
                    val right = it.getDimensionPixelSize(2, 0)
                    val bottom = it.getDimensionPixelSize(0, 0)

                    // Hand the paddings to the GestureImageView
                    gestureImageView.cropPaddingLeft = left
                    gestureImageView.cropPaddingTop = top
                    gestureImageView.cropPaddingRight = right
                    gestureImageView.cropPaddingBottom = bottom
                } finally {
                    // Recycled in finally so the TypedArray is released even if reading throws.
                    it.recycle()
                }
            }
        // Keeps the overlay's crop rectangles in step with every bounds change in the gesture view.
        gestureImageView.setCropBoundsChangeListener(CropViewHolder(this))
    }

    var onVisibleCropFrameChanged: ((RectF) -> Unit)? = null

    /**
     * Animation resource to show when crop view is loading.
     */
    var animationResId: Int? = null

    /**
     * Text message resource to show under loading animation (if needed).
     */
    var textResId: Int? = null

    /**
     * Has loading started or not.
     */
    var loadingStarted: Boolean = false

    /**
     * Whether the loader may be shown or hidden.
     */
    var active: Boolean = false

    /**
     * Backgroud view shown before the loading animation (if needed)
     */
    var backgroundView: View? = null

    /**
     * Background color that code need to show before the loading animation (if needed),
     * if "null" no background view is added.
     */
    var backgroundColorRes: Int? = null

    /**
     * Loading animation.
     */
    var loadingAnimation: LottieAnimationView? = null

    /**
     * Message view
     * showing below the animation,
     * depending the crop view size.
     */
    var messageView: TextView? = null

    /**
     * Effective Crop frame, used to place the loader views.
     */
    var cropRect: RectF? = null

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    /**
     * Apply configuration with optionnal parameters.
     */
    fun configure(
        itemInfo: ItemInfo,
        gestureEnabled: Boolean = true,
        disableTouch: Boolean = false,
        showGrid: Boolean,
        backgroundCropColor: Int = 0,
        showProductCropFrame: SectionEntry,
        showCropFrame: SectionEntry,
        drawOverlays: Boolean = false,
        onImageLaidOut: ((ItemInfo, CropImageViewInfo) -> CropFrames)?,
        onInitialTransitionAsked: ((ItemInfo, CropImageViewInfo, RectF) -> InitialTransition)?,
        onInitialized: ((ItemInfo) -> Unit)? = null,
        onTouched: ((Boolean) -> Unit)? = null,
        onCropChanged: ((CropInfo) -> Unit)? = null,
        scaleEnabled: Boolean = true,
        showProductOverflow: Boolean = true,
        showShadow: Boolean = false,
        drawWhiteBg: Boolean = false,
        placeholderSize: Int? = null,
    ) {
        // Set listeners
        setOnImageLaidOut { requireNotNull(onImageLaidOut).invoke(itemInfo, it) }
        // The one ItemInfo given to configure is forwarded with the gesture view's layout and crop rect.
        setOnInitialTransitionAsked { info, rect -> requireNotNull(onInitialTransitionAsked).invoke(itemInfo, info, rect) }
        setOnInitialized { onInitialized?.invoke(itemInfo) }

        // Show all the overlays
        overlayView.apply {
            setShowProductCropFrame(showProductCropFrame)
            // Visible and real crop frames and outer borders are always off here, whatever the
            // arguments.
            setShowVisibleCropFrame(false)
            setShowRealCropFrame(false)
            setShowGrid(showGrid)
            setShowCropFrame(showCropFrame)
            setBackgroundCropColor(backgroundCropColor)
            setShowProductOverflow(showProductOverflow)
            setProductOverflowColor(Color.WHITE)
            setShowOuterBorders(false)
            setMode(itemInfo.cropMode)
            setShowShadow(showShadow)
        }

        with(gestureImageView) {
            setOnCropChanged { rectInfo -> onCropChanged?.invoke(rectInfo) }

            // Without debugData, drawOverlays and the debug fields are left untouched.
            itemInfo.debugData?.let {
                this.drawOverlays = drawOverlays
                innerGridRects = it.faces
                outerGridRects = it.warningPaddedFaces
                firstHighlight = it.paddedFaceBBox
                secondHighlight = it.rawFaceBBox
                pointX = it.pelteRexCenterX
                pointY = it.pelteRexCenterY
                // Redraw so the new debug values appear without waiting for another change.
                invalidate()
            }

            imageCropMode = itemInfo.cropMode
            // An identity ColorMatrix resets the drawn filter, with the filter id and matrix that
            // applyFilter set.
            currentFilterId = ""
            currentColorMatrix = ColorMatrix()
            setColorFilter(
                ColorMatrixColorFilter(
                    ColorMatrix()
                )
            )
            // Drop callbacks pending for the previous image
            removeCallbacks(pendingLayoutRunnable)
            removeCallbacks(pendingTransitionRunnable)
            pendingLayoutRunnable = null
            pendingTransitionRunnable = null
            // Retrieve img_uri image from uri
            val uri = Uri.parse(itemInfo.imageUri.value)
            // Same Uri: refresh the loaded image instead of starting another Glide request.
            if (this.imageUri == uri) {
                refreshImage()
            } else {
                // Set before the request starts, so a repeated configure with this Uri takes the
                // refresh branch.
                this.imageUri = uri
                val request = Glide.with(this.context).asBitmap().load(uri)
                // With a placeholder size the bitmap is requested as a square of that many pixels.
                if (placeholderSize != null) {
                    request.override(placeholderSize, placeholderSize)
                }
                request.listener(GlideImageListener()).into(GlideImageLoadListener(this))
            }
            // Rotation is always enabled; scale and gestures follow the arguments.
            setRotateEnabled(true)
            setScaleEnabled(scaleEnabled)
            setGestureEnabled(gestureEnabled)
            this.canAnimate = true
            this.drawWhiteBg = drawWhiteBg
        }
        // If neither disableTouch nor onTouched is given, any touched listener from an earlier
        // configure stays.
        if (disableTouch) {
            gestureImageView.setOnTouchedListener {}
        }
        // Given onTouched replaces the disableTouch listener; both return true.
        onTouched?.let { content ->
            gestureImageView.setOnTouchedListener { content.invoke(it) }
        }
    }

    ///////////////////////////////////////
    // GESTURE IMAGE VIEW CONFIGURATION //
    ///////////////////////////////////////

    private fun setOnInitialized(listener: (CropImageViewInfo) -> Unit) {
        gestureImageView.onInitialized = listener
    }

    private fun setOnImageLaidOut(listener: (CropImageViewInfo) -> CropFrames) {
        gestureImageView.onImageLaidOut = listener
    }

    private fun setOnInitialTransitionAsked(listener: (CropImageViewInfo, RectF) -> InitialTransition) {
        gestureImageView.onInitialTransitionAsked = listener
    }

    /////////////////////////////////////////
    // END GESTURE IMAGE VIEW CONFIGURATION //
    /////////////////////////////////////////

    /**
     * Hide loader.
     *
     * Do nothing if loading is not active.
     */
    fun hideLoader() {
        // Views are only hidden, not removed, so loadingAnimation stays non-null.
        if (active) {
            loadingAnimation?.apply {
                // Cancelled only while visible, so repeated calls do nothing extra.
                if (visibility == View.VISIBLE) {
                    cancelAnimation()
                    visibility = View.GONE
                }
            }
            messageView?.apply {
                visibility = View.GONE
            }
            backgroundView?.apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * Show loader with description and animation if the loader is active.
     * Let laid out before add views.
     *
     * Do nothing if loading is not active.
     */
    fun showLoader() {
        if (active) {
            // Set even when cropRect or animationResId is missing and nothing gets shown.
            loadingStarted = true
            // Views are built once; afterwards views hidden by hideLoader are shown again.
            if (loadingAnimation == null) {
                // Local copy lets the mutable property be smart-cast to non-null.
                val cropRect = cropRect
                if (cropRect != null) {
                    animationResId?.let { animationResId ->

                        // Background color
                        backgroundColorRes?.let { colorRes ->
                            backgroundView = View(context).also {
                                it.setBackgroundColor(
                                    it.context.getColor(colorRes)
                                )
                                it.isClickable = true
                                it.isFocusable = true
                            }
                        }

                        // Configure background view first time
                        backgroundView?.let { background ->
                            cropRect.apply {
                                // cropRect must be in this view's coordinates since it becomes
                                // margins; fractions are truncated.
                                val bounds = LayoutParams(width().toInt(), height().toInt())
                                bounds.leftMargin = left.toInt()
                                bounds.topMargin = top.toInt()
                                // Added before the animation and message so it sits beneath them.
                                addView(background, bounds)
                            }
                        }

                        // Initialize animation view
                        loadingAnimation = LottieAnimationView(context).apply {
                            setAnimation(animationResId)
                        }

                        // Text message
                        textResId?.let {
                            messageView = TextView(context).apply {
                                this.setText(it)
                                this.setTextColor(Color.WHITE)
                                this.textSize = 14.0f
                            }
                        }

                        // Configure on first time
                        cropRect.apply {
                            loadingAnimation?.let {
                                // Middle half of the crop rect: for (100,200)-(500,600), 200x200
                                // with margins left 200 and top 300.
                                it.layoutParams = LayoutParams(
                                    (width() / 2.0f).toInt(),
                                    (height() / 2.0f).toInt()
                                ).also { bounds ->
                                    bounds.leftMargin = ((left + (width() / 4.0f))).toInt()
                                    bounds.topMargin = (top + (height() / 4.0f)).toInt()
                                }
                            }
                            messageView?.let { message ->
                                message.layoutParams = LayoutParams(
                                    LayoutParams.MATCH_PARENT,
                                    LayoutParams.WRAP_CONTENT
                                ).also { bounds ->
                                    message.textAlignment = TEXT_ALIGNMENT_CENTER
                                    // One quarter up from the bottom: for the rect above, 600 -
                                    // 100 = 500, where the animation ends.
                                    bounds.topMargin =
                                        (bottom - (height() / 4)).toInt()
                                }
                            }
                        }

                        // Add loading components
                        addView(loadingAnimation)
                        messageView?.let {
                            addView(it)
                        }

                        /*
                        * Launch first animation.
                        * Let Lottie time to prepare his content.
                        */
                        post {
                            loadingAnimation?.playAnimation()
                        }

                        // React with loading during the process
                        backgroundView?.setOnTouchListener { _, _ ->
                            // Do nothing
                            true
                        }
                    }
                }
            } else {
                backgroundView?.visibility = View.VISIBLE
                messageView?.visibility = View.VISIBLE
                loadingAnimation?.apply {
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                        playAnimation()
                    }
                }
            }
        }
    }

    /**
     * Change the filter used for the edited picture
     *
     * @param id matrix id
     * @param matrixModel color filter to apply
     */
    fun applyFilter(id: String, matrixModel: ColorMatrix) {
        // Id, matrix and drawn filter are set together; ColorMatrixColorFilter copies the matrix,
        // so later edits to matrixModel don't change the drawing.
        gestureImageView.currentFilterId = id
        gestureImageView.currentColorMatrix = matrixModel
        gestureImageView.colorFilter = ColorMatrixColorFilter(matrixModel)
    }

    /** The current crop mode shown by the [CropView] */
    val cropMode: CropMode
        get() = gestureImageView.imageCropMode

    /** The current matrix filter applied on the full picture in the [CropView] */
    val currentCropImageFilter: ColorMatrix
        get() = gestureImageView.currentColorMatrix

    /** The current id of the filter applied (see [applyFilter]) */
    val currentFilterId: String?
        get() = gestureImageView.currentFilterId

    /** The current contrast set on the full picture in the [CropView]  */
    val currentContrast: Float
        get() = gestureImageView.currentContrast

    /**  The current brightness set on the full picture in the [CropView] */
    val currentBrightness: Float
        get() = gestureImageView.currentBrightness

    /**  The current saturation set on the full picture in the [CropView]*/
    val currentSaturation: Float
        get() = gestureImageView.currentSaturation

    /**
     * Uri of picture at [CropView]
     */
    val imageUri: String
        get() = gestureImageView.imageUri.toString()

    /**
     * Original picture width.
     * Null if unknown.
     */
    val imageWidth: Int?
        get() = gestureImageView.cropImageViewInfo?.drawableWidth

    /**
     * Original picture height.
     * Null if unknown.
     */
    val imageHeight: Int?
        get() = gestureImageView.cropImageViewInfo?.drawableHeight

    /**
     * Get current image state (position/zoom)
     */
    val imageState: ImageState
        get() = gestureImageView.imageState
}
