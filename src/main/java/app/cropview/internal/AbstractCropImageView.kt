/*
 * Places an image inside a crop frame. On each layout it asks its callbacks for the crop frames
 * and an initial transform, derives zoom limits and positions the image: animated when the layout
 * info repeats, at once otherwise. It then pushes every frame rectangle to the holder's CropView
 * and its overlay. The image matrix, mCurrentImageCorners and mCurrentImageCenter come from
 * TouchImageView and are shared by the layout, zoom, wrap and draw code. setImageToWrapCropBounds
 * moves and scales the image until its bounds cover realCropRect, and reports through
 * notifyCropChanged once they already do. Drawing clips the image by the bleed zone between the
 * real and visible crop frames, then can paint debug rectangles.
 */
package app.cropview.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import app.animation.CropWrapAnimation
import app.animation.CropZoomAnimation
import app.crop.CropInfo
import app.crop2.CropFrames
import app.crop2.CropImageViewInfo
import app.crop2.InitialTransition
import app.cropframes.toCropInfo
import app.cropholder.CropViewHolder
import app.cropmode.CropMode
import ui.crop.ImageState
import app.geometry.GeometryUtils
import com.quarera.crop_imageview.cropview.CropView
import face.FaceData
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * updateImageLayout and onDraw are final, so subclasses cannot change how layout and drawing work
 * here.
 */
abstract class AbstractCropImageView(context: Context, attr: AttributeSet?) : TouchImageView(context, attr) {

    /**
     * Crop info from the previous updateImageLayout; a later layout animates only when its info
     * equals this one.
     */
    private var lastCropInfo: CropImageViewInfo? = null

    /**
     * Must be true for a repeated layout to animate; otherwise the image snaps to its initial
     * position.
     */
    internal var canAnimate = false
    /**
     * Required before any layout with a drawable, because requireNotNull throws
     * IllegalArgumentException when it is null. The frames it returns become realCropRect and
     * visibleCropRect.
     */
    internal var onImageLaidOut: ((CropImageViewInfo) -> CropFrames)? = null
    /**
     * Also required; its scale and offsets serve both as the initial snap and as the target of the
     * layout animation.
     */
    internal var onInitialTransitionAsked: ((CropImageViewInfo, RectF) -> InitialTransition)? = null
    internal var onInitialized: ((CropImageViewInfo) -> Unit)? = null
    internal var onCropChanged: ((CropInfo) -> Unit)? = null
    /**
     * Invoked at the end of every zoomImage call, even when the zoom was refused, and with null
     * when no drawable is set.
     */
    internal var onDpiChanged: ((CropImageViewInfo?) -> Unit)? = null

    /**
     * Both limits are overwritten on each layout with a drawable; these defaults hold only until
     * then.
     */
    var mMaxScale: Float = 10f
    var mMinScale: Float = 0f

    /**
     * Passed into CropImageViewInfo, so changing a padding changes the info and makes the next
     * layout snap instead of animate.
     */
    internal var cropPaddingLeft: Int = 0
    internal var cropPaddingTop: Int = 0
    internal var cropPaddingRight: Int = 0
    internal var cropPaddingBottom: Int = 0

    /**
     * Holds the most recent zoom animation posted by updateImageLayout or
     * setImageToWrapCropBounds.
     */
    var mWrapCropBoundsRunnable: CropZoomAnimation? = null
    var mZoomInRunnable: CropWrapAnimation? = null

    /**
     * Must be a CropViewHolder whose cropHolderView is a CropView; updateImageLayout casts to both
     * and throws ClassCastException otherwise.
     */
    private var cropBoundsListener: CropBoundsChangeListener? = null

    internal var drawWhiteBg = false
    /**
     * FILL scales by the larger side ratio so the image covers the frame; FIT uses the smaller one
     * so it fits inside. FIT also forces the white background in onDraw.
     */
    var imageCropMode: CropMode = CropMode.FILL

    /**
     * The frame of the crop in the screen
     */
    var realCropRect = RectF()

    /**
     * The visible frame of the crop in the screen
     */
    internal var visibleCropRect = RectF()

    /**
     * Scratch matrix shared by isCropInsideImage and setImageToWrapCropBounds. isCropInsideImage
     * resets it, so a caller must finish mapping with it before calling that method.
     */
    private val tmpMatrix = Matrix()

    /**
     * Last image rect reported by notifyCropChanged; it starts empty, so the first call with
     * non-empty rects reports.
     */
    private val lastImageBounds = RectF()

    // Reutilized buffers to avoid creating temporary objects in onDraw
    private val imageRect = RectF()
    private val mappedImageRect = RectF()
    private val clipRect = RectF()

    // Debug
    private val bgPaint = Paint().apply { color = Color.WHITE; style = Paint.Style.FILL }
    /**
     * Gates all debug painting in onDraw: grids, highlights and the point.
     */
    internal var drawOverlays = false

    /**
     * Coordinates are treated as fractions of the drawable's intrinsic size. onDraw multiplies
     * them by width and height, then maps them through the image matrix.
     */
    internal var innerGridRects: List<FaceData> = emptyList()
    internal var outerGridRects: List<FaceData> = emptyList()
    private val gridPaint = Paint().apply {
        color = Color.GREEN
        style = Paint.Style.STROKE
        strokeWidth = 4f
        isAntiAlias = true
    }
    private val outerGridPaint = Paint().apply {
        color = Color.YELLOW
        style = Paint.Style.STROKE
        strokeWidth = 4f
        isAntiAlias = true
    }
    // Variables to highlight specific rectangles
    internal var firstHighlight: FaceData? = null
    internal var secondHighlight: FaceData? = null
    private val firstHighlightPaint = Paint().apply {
        color = Color.BLUE
        style = Paint.Style.STROKE
        strokeWidth = 6f
        isAntiAlias = true
    }
    private val extraHighlightPaint = Paint().apply {
        color = Color.MAGENTA
        style = Paint.Style.STROKE
        strokeWidth = 4f
        isAntiAlias = true
    }
    private val secondHighlightPaint = Paint().apply {
        color = Color.CYAN
        style = Paint.Style.STROKE
        strokeWidth = 4f
        isAntiAlias = true
    }

    /**
     * One buffer per overlay kind, so onDraw fills and maps rects without allocating.
     */
    private val innerGridRectBuffer = RectF()
    private val outerGridRectBuffer = RectF()
    private val firstHighlightBuffer = RectF()
    private val extraHighlightBuffer = RectF()
    private val secondHighlightBuffer = RectF()

    // Variable for the point corner
    internal var pointX: Float? = null
    internal var pointY: Float? = null
    private val cornerPaint = Paint().apply {
        color = Color.RED
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    /**
     * In view pixels, since the circle is drawn after mapping.
     */
    private val cornerRadius = 12f

    /**
     * Snaps the image by resetting the matrix, scaling, then translating, so the offsets stay in
     * view pixels and are not multiplied by the scale. With scale 0.5 and offset (100, 40), the
     * drawable origin lands at (100, 40). Throws if onInitialTransitionAsked is unset.
     */
    private fun setupInitialImagePosition(cropViewInfo: CropImageViewInfo) {
        val initialTransition = requireNotNull(onInitialTransitionAsked).invoke(cropViewInfo, realCropRect)
        val matrix = mCurrentImageMatrix
        matrix.reset()
        matrix.postScale(initialTransition.scale, initialTransition.scale)
        matrix.postTranslate(initialTransition.transitionWidth, initialTransition.transitionHeight)
        imageMatrix = matrix
        onInitialized?.invoke(cropViewInfo)
    }

    /**
     * Runs in two passes over the drawable. The first records its corners and center in drawable
     * coordinates and marks it laid out. The second fetches frames, sets zoom limits, places the
     * image and forwards the frames to the crop bounds listener. Without a drawable nothing
     * happens.
     */
    final override fun updateImageLayout() {
        drawable?.let { drawable ->
            val drawableRect = RectF(
                0f,
                0f,
                drawable.intrinsicWidth.toFloat(),
                drawable.intrinsicHeight.toFloat()
            )
            val left = drawableRect.left
            val top = drawableRect.top
            val right = drawableRect.right
            val bottom = drawableRect.bottom
            mCurrentImageCorners =
                floatArrayOf(left, top, right, top, right, bottom, left, bottom)
            mCurrentImageCenter = floatArrayOf(drawableRect.centerX(), drawableRect.centerY())
            mBitmapLaidOut = true
        }

        drawable?.let { drawable ->
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight

            // Non-null here, since the getter returns null only when there is no drawable.
            val cropViewInfo = requireNotNull(cropImageViewInfo)
            val fileDrawableHeight = cropViewInfo.drawableHeight
            val fileDrawableWidth = cropViewInfo.drawableWidth

            val cropFrames = requireNotNull(onImageLaidOut).invoke(cropViewInfo)
            val realCropFrame = cropFrames.realCropFrame.rect
            val visibleCropFrame = cropFrames.visibleCropFrame.rect

            realCropRect = realCropFrame
            visibleCropRect = visibleCropFrame

            val widthScale: Float = realCropFrame.width() / drawableWidth.toFloat()
            val heightScale: Float = realCropFrame.width() / drawableHeight.toFloat()
            val widthScale2: Float = realCropFrame.height() / drawableHeight.toFloat()
            val heightScale2: Float = realCropFrame.height() / drawableWidth.toFloat()

            // Zoom limits come from the smallest of four crop-side to drawable-side ratios. For a
            // 1000x500 frame and a 4000x1000 drawable these are 0.25, 1, 0.5 and 0.125, so
            // mMinScale is 0.125 and mMaxScale 1.25.
            val minScales = arrayOf(widthScale, heightScale, widthScale2, heightScale2)

            mMinScale = minScales.min()
            mMaxScale = minScales.min() * 10

            // Compared with equals; a different view size, drawable size or padding takes the snap
            // path.
            if (canAnimate && lastCropInfo == cropViewInfo) {

                if (mBitmapLaidOut) {
                    val currentImageCenterX = mCurrentImageCenter[0]
                    val currentImageCenterY = mCurrentImageCenter[1]
                    val currentScale = currentScale

                    val initialTransition = requireNotNull(onInitialTransitionAsked).invoke(cropViewInfo, realCropRect)
                    val transitionX = initialTransition.transitionWidth
                    val scale = initialTransition.scale
                    val transitionY = initialTransition.transitionHeight
                    // The target center is the offset plus half the scaled file size. A 2000x1000
                    // file at scale 0.5 with offset (50, 100) targets (550, 350). From a current
                    // center of (500, 300), the animation moves by (50, 50) and changes the scale
                    // by 0.5 minus the current scale.
                    val transitionXOrigin = fileDrawableWidth * scale
                    val transitionYOrigin = fileDrawableHeight * scale

                    mWrapCropBoundsRunnable = CropZoomAnimation(this, currentImageCenterX, currentImageCenterY,
                        (transitionXOrigin / 2f) + transitionX - currentImageCenterX,
                        (transitionYOrigin / 2f) + transitionY - currentImageCenterY,
                        currentScale, scale - currentScale, ZoomCallback(this, 0))
                    // Posted, so it runs from the view's message queue after this layout call
                    // returns.
                    post(requireNotNull(mWrapCropBoundsRunnable))
                }
            } else {
                setupInitialImagePosition(cropViewInfo)
            }

            // Stored after placement, so the next layout compares against this one.
            lastCropInfo = cropViewInfo

            cropBoundsListener?.let { listener ->
                val productCropFrame = cropFrames.productCropFrame.rect
                val gridCropFrame = cropFrames.gridCropFrame.rect
                val realRect = realCropRect
                val fileImageWidth = fileDrawableWidth.toFloat()
                val fileImageHeight = fileDrawableHeight.toFloat()

                // Non-positive file sizes give an empty rect instead of a division by zero.
                val scaledFileImageResult: RectF = if (fileImageWidth <= 0 || fileImageHeight <= 0) {
                    RectF()
                } else {
                    val scLon = realRect.width() / fileImageWidth
                    val scLat = realRect.height() / fileImageHeight
                    // FILL takes the larger ratio and FIT the smaller. For a 1000x500 rect and a
                    // 4000x1000 file, the ratios are 0.25 and 0.5, giving 2000x500 for FILL and
                    // 1000x250 for FIT.
                    val scale = when (imageCropMode) {
                        CropMode.FILL -> maxOf(scLat, scLon)
                        CropMode.FIT -> minOf(scLat, scLon)
                    }

                    val scaledWidth = fileImageWidth * scale
                    val scaledHeight = fileImageHeight * scale
                    val centerX = realRect.centerX()
                    val centerY = realRect.centerY()

                    val left = centerX - scaledWidth / 2f
                    val top = centerY - scaledHeight / 2f
                    val right = left + scaledWidth
                    val bottom = top + scaledHeight

                    // Scaled file image rect centered in the real crop rect
                    val baseRect = RectF(left, top, right, bottom)

                    // Bleed zone: half the difference between the real and the visible crop rects
                    val xBleedZone = xBleedZoneInPx
                    val yBleedZone = yBleedZoneInPx

                    // Shrink the rect by the bleed zone
                    if (xBleedZone > 0f || yBleedZone > 0f) {
                        // inset shrinks every side; a 50 px x bleed turns a 2000 px wide rect into
                        // 1900 px.
                        baseRect.inset(xBleedZone, yBleedZone)
                    }
                    baseRect
                }

                val cropOuterFrames = cropFrames.cropOuterBordersFrames

                val topLeftOuterBorderFrame = cropOuterFrames.topLeftBorderFrame.rect
                val topRightOuterBorderFrame = cropOuterFrames.topRightBorderFrame.rect
                val bottomLeftOuterBorderFrame = cropOuterFrames.bottomLeftBorderFrame.rect
                val bottomRightOuterBorderFrame = cropOuterFrames.bottomRightBorderFrame.rect

                // The casts throw if the listener or its view has another type.
                val listener = listener as CropViewHolder
                (listener.cropHolderView as CropView).let { view ->
                    // If live
                    if (view.isAttachedToWindow) {
                        // The loader is shown only when the first crop rect arrives after loading
                        // started; later layouts just replace the rect.
                        if (view.cropRect == null && view.loadingStarted) {
                            view.cropRect = productCropFrame
                            view.showLoader()
                        } else {
                            view.cropRect = productCropFrame
                        }
                    }
                    // Called whether or not the view is attached.
                    view.onVisibleCropFrameChanged?.invoke(visibleCropFrame)
                }

                (listener.cropHolderView as CropView)
                    .overlayView
                    .updateCropRects(
                        productCropFrame,
                        gridCropFrame,
                        visibleCropFrame,
                        realRect,
                        scaledFileImageResult,
                        topLeftOuterBorderFrame,
                        topRightOuterBorderFrame,
                        bottomLeftOuterBorderFrame,
                        bottomRightOuterBorderFrame
                    )
            }
        }
    }

    /**
     * Reports only when the image's rounded-out pixel bounds differ from the last reported ones,
     * so sub-pixel moves are ignored. Bounds 10.2..99.7 and 10.4..99.9 both round out to 10..100
     * and give no callback.
     */
    fun notifyCropChanged() {
        if (onCropChanged != null) {
            val imageState = imageState
            val cropRect = imageState.realCropFrame
            val currentImageRect = imageState.mCurrentImageRect
            // Empty rects skip reporting and leave lastImageBounds unchanged.
            if (cropRect.isEmpty || currentImageRect.isEmpty) return

            val a = Rect()
            lastImageBounds.roundOut(a)
            val b = Rect()
            currentImageRect.roundOut(b)

            if (a != b) {
                val cropInfo = imageState.toCropInfo()
                onCropChanged?.invoke(cropInfo)
                lastImageBounds.set(currentImageRect)
            }
        }
    }

    /**
     * True when the axis-aligned bounding box of the given corners contains realCropRect, with
     * shared edges counting as inside. The corners are copied first, so the caller's array is not
     * changed.
     */
    fun isCropInsideImage(imageCorners: FloatArray): Boolean {
        val m = tmpMatrix
        m.reset()
        val corners: FloatArray = imageCorners.copyOf(imageCorners.size)
        m.mapPoints(corners)

        val rRect = realCropRect
        val l = rRect.left
        val t = rRect.top
        val r = rRect.right
        val b = rRect.bottom
        val rRectCorners = floatArrayOf(l, t, r, t, r, b, l, b)
        m.mapPoints(rRectCorners)

        val cornersRect = GeometryUtils.toBoundingRect(corners)
        val rRectCornersRect = GeometryUtils.toBoundingRect(rRectCorners)

        return cornersRect.contains(rRectCornersRect)
    }

    /**
     * Applies a relative factor around (px, py) only if the resulting scale stays within
     * mMinScale..mMaxScale; otherwise the matrix is left unchanged. At scale 1.2 with a maximum of
     * 1.25, a factor of 1.1 would give 1.32 and is refused. A factor of exactly 1 changes nothing.
     */
    fun zoomImage(deltaScale: Float, px: Float, py: Float, animate: Boolean) {
        val values = matrixValues
        if (deltaScale > 1) {
            if (currentScale * deltaScale <= mMaxScale) {
                if (deltaScale != 0f) {
                    mCurrentImageMatrix.postScale(deltaScale, deltaScale, px, py)
                    imageMatrix = mCurrentImageMatrix
                    if (scaleListener != null) {
                        mCurrentImageMatrix.getValues(values)
                        val f = Math.sqrt(
                            (values[0].toDouble().pow(2.0) + values[3].toDouble().pow(2.0)).toFloat().toDouble()
                        )
                    }
                }
            }

        } else if (deltaScale < 1) {
            if (currentScale * deltaScale >= mMinScale) {
                if (deltaScale != 0f) {
                    mCurrentImageMatrix.postScale(deltaScale, deltaScale, px, py)
                    imageMatrix = mCurrentImageMatrix
                    if (scaleListener != null) {
                        mCurrentImageMatrix.getValues(values)
                        val f = Math.sqrt(
                            (values[0].toDouble().pow(2.0) + values[3].toDouble().pow(2.0)).toFloat().toDouble()
                        )
                    }
                }
            }
        }
        // Runs whether or not the matrix was scaled.
        onDpiChanged?.invoke(cropImageViewInfo)
    }

    /**
     * Takes an absolute target scale and turns it into a factor: at currentScale 0.5, a target of
     * 1 becomes a factor of 2. Targets above mMaxScale are ignored.
     */
    fun zoomBy(delta: Float, px: Float, py: Float) {
        if (delta <= mMaxScale) {
            zoomImage(delta / currentScale, px, py, false)
        }
    }

    fun setOnCropChanged(onCropChanged: ((CropInfo) -> Unit)?) {
        this.onCropChanged = onCropChanged
    }

    internal fun setCropBoundsChangeListener(cropBoundsChangeListener: CropBoundsChangeListener) {
        cropBoundsListener = cropBoundsChangeListener
    }

    /**
     * Built fresh on each read from the view size, intrinsic drawable size and crop paddings.
     */
    val cropImageViewInfo: CropImageViewInfo?
        get() = drawable?.let {
            CropImageViewInfo(
                                        width,
                                        height,
                                        it.intrinsicWidth,
                                        it.intrinsicHeight,
                                        cropPaddingLeft,
                                        cropPaddingTop,
                                        cropPaddingRight,
                                        cropPaddingBottom
                                    )
        }

    /**
     * New snapshot on each read; the image rect is the bounding box of mCurrentImageCorners.
     */
    internal val imageState: ImageState
        get() = ImageState(realCropRect, GeometryUtils.toBoundingRect(mCurrentImageCorners), currentScale)

    final override fun onDraw(canvas: Canvas) {
        val isFit = imageCropMode == CropMode.FIT

        // Filled before the image so that the image draws over it.
        if (drawWhiteBg || isFit) {
            canvas.drawRect(visibleCropRect, bgPaint)
        }
        
        val xBleedZone = xBleedZoneInPx
        val yBleedZone = yBleedZoneInPx
        
        // Only apply clipping if there is valid bleed zone to avoid unnecessary operations
        if (xBleedZone > 0f || yBleedZone > 0f) {
            val currentDrawable = drawable

            // Null check of drawable
            if (currentDrawable == null) {
                super.onDraw(canvas)
                return
            }

            // Without a bleed zone, the else branch draws the image unclipped.
            val drawableWidth = currentDrawable.intrinsicWidth.toFloat()
            val drawableHeight = currentDrawable.intrinsicHeight.toFloat()
            
            imageRect.set(0f, 0f, drawableWidth, drawableHeight)
            val matrix = imageMatrix // Matrix interna de la clase de la libreria
            
            // Map the rect using reusable buffers
            matrix.mapRect(mappedImageRect, imageRect)
            
            // Inset the "Black Zone" to create the "Clip Zone" (Geometric Inset)
            val clipLeft = mappedImageRect.left + xBleedZone
            val clipTop = mappedImageRect.top + yBleedZone
            val clipRight = mappedImageRect.right - xBleedZone
            val clipBottom = mappedImageRect.bottom - yBleedZone
            
            // A 1100 px real width and a 1000 px visible width give a 50 px bleed, so an image
            // mapped to 0..1200 is clipped to 50..1150.
            clipRect.set(clipLeft, clipTop, clipRight, clipBottom)

            // Clip (Intersect) and Paint (Draw Image)
            val saveCount = canvas.save()
            canvas.clipRect(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom)
            try {
                super.onDraw(canvas)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        } else {
            super.onDraw(canvas)
        }
    
        if (drawOverlays && (innerGridRects.isNotEmpty() || outerGridRects.isNotEmpty()) && drawable != null) {
            // Non-null, since the condition above checked it.
            val currentDrawable = drawable!!
            val drawableWidth = currentDrawable.intrinsicWidth.toFloat()
            val drawableHeight = currentDrawable.intrinsicHeight.toFloat()

            // Draw inner grid rectangles
            for (r in innerGridRects) {
                innerGridRectBuffer.set(
                    r.x1 * drawableWidth,
                    r.y1 * drawableHeight,
                    r.x2 * drawableWidth,
                    r.y2 * drawableHeight
                )
                imageMatrix.mapRect(innerGridRectBuffer)
                canvas.drawRect(innerGridRectBuffer, gridPaint)
            }

            // Draw outer grid rectangles
            for (r in outerGridRects) {
                outerGridRectBuffer.set(
                    r.x1 * drawableWidth,
                    r.y1 * drawableHeight,
                    r.x2 * drawableWidth,
                    r.y2 * drawableHeight
                )
                imageMatrix.mapRect(outerGridRectBuffer)
                canvas.drawRect(outerGridRectBuffer, outerGridPaint)
            }

            // Highlight first rectangle
            firstHighlight?.let { r ->
                firstHighlightBuffer.set(
                    r.x1 * drawableWidth,
                    r.y1 * drawableHeight,
                    r.x2 * drawableWidth,
                    r.y2 * drawableHeight
                )
                imageMatrix.mapRect(firstHighlightBuffer)
                canvas.drawRect(firstHighlightBuffer, firstHighlightPaint)
            }

            // Highlight second rectangle
            secondHighlight?.let { r ->
                secondHighlightBuffer.set(
                    r.x1 * drawableWidth,
                    r.y1 * drawableHeight,
                    r.x2 * drawableWidth,
                    r.y2 * drawableHeight
                )
                imageMatrix.mapRect(secondHighlightBuffer)
                canvas.drawRect(secondHighlightBuffer, secondHighlightPaint)
            }

            // Draw point
            val px = pointX
            val py = pointY
            if (px != null && py != null) {
                val points = floatArrayOf(
                    px * drawableWidth,
                    py * drawableHeight
                )
                // Converts the scaled point into view coordinates before drawing.
                imageMatrix.mapPoints(points)
                canvas.drawCircle(points[0], points[1], cornerRadius, cornerPaint)
            }
        }
    }

    /**
     * Acts only when the image is laid out and does not yet cover realCropRect; otherwise it just
     * reports through notifyCropChanged. It computes either a translation alone or a centering
     * translation plus a scale change, then applies them animated or at once.
     */
    fun setImageToWrapCropBounds(animate: Boolean) {
        if (mBitmapLaidOut && !isCropInsideImage(mCurrentImageCorners)) {

            val currentX = mCurrentImageCenter[0]
            val currentY = mCurrentImageCenter[1]
            val currentScale = currentScale

            // The first guess is a pure translation that centers the image on the crop rect.
            var deltaX = realCropRect.centerX() - currentX
            var deltaY = realCropRect.centerY() - currentY
            var deltaScale = 0f

            val m = tmpMatrix
            m.reset()
            m.setTranslate(deltaX, deltaY)

            // Mapped before isCropInsideImage resets tmpMatrix.
            val finalCurrentImageCorners: FloatArray = mCurrentImageCorners.copyOf(mCurrentImageCorners.size)
            m.mapPoints(finalCurrentImageCorners)

            // True means centering alone would cover the crop, so only a translation is computed.
            // False means the image is too small and must also be scaled.
            val shouldBeScaled = isCropInsideImage(finalCurrentImageCorners)
            if (shouldBeScaled) {
                m.reset()
                val tempCurrentImageCorners: FloatArray = mCurrentImageCorners.copyOf(mCurrentImageCorners.size)
                val l = realCropRect.left
                val t = realCropRect.top
                val r = realCropRect.right
                val b = realCropRect.bottom
                val rRectCorners = floatArrayOf(l, t, r, t, r, b, l, b)
                m.mapPoints(tempCurrentImageCorners)
                m.mapPoints(rRectCorners)

                val cornersRect = GeometryUtils.toBoundingRect(tempCurrentImageCorners)
                val rRectCornersRect = GeometryUtils.toBoundingRect(rRectCorners)

                // Gaps are measured on the untranslated corners. left and top are positive when
                // the image edge lies inside the crop; right and bottom are negative. An image
                // left edge at 110 against a crop left of 100 gives left 10 and deltaX -10,
                // replacing the centering delta.
                val top: Float = if (cornersRect.top > rRectCornersRect.top) cornersRect.top - rRectCornersRect.top else 0f
                val left: Float = if (cornersRect.left > rRectCornersRect.left) cornersRect.left - rRectCornersRect.left else 0f
                val right: Float = if (cornersRect.right < rRectCornersRect.right) cornersRect.right - rRectCornersRect.right else 0f
                val bottom: Float = if (cornersRect.bottom < rRectCornersRect.bottom) cornersRect.bottom - rRectCornersRect.bottom else 0f
                val imageCorners = floatArrayOf(left, top, right, bottom)

                
                m.reset()
                m.mapPoints(imageCorners)

                val xD = imageCorners[0] + imageCorners[2]
                val yD = imageCorners[1] + imageCorners[3]

                deltaX = -xD
                deltaY = -yD

            } else {
                val tempRealCropRect = RectF(realCropRect)
                m.reset()
                m.mapRect(tempRealCropRect)
                val a = mCurrentImageCorners
                // Side lengths come from corner differences: v0 is the edge from corner 0 to
                // corner 1, v1 from corner 1 to corner 2. They stay correct for a rotated image.
                val x0 = a[0] - a[2]
                val x1 = a[1] - a[3]
                val x2 = a[2] - a[4]
                val x3 = a[3] - a[5]

                val v0 = sqrt(x1.toDouble().pow(2.0) + x0.toDouble().pow(2.0)).toFloat()
                val v1 = sqrt(x3.toDouble().pow(2.0) + x2.toDouble().pow(2.0)).toFloat()
                val currentImageSides = floatArrayOf(v0, v1)

                // A 1000x500 crop over image sides 800x400 at scale 0.5 gives both ratios 1.25.
                // The target scale is 0.625, so deltaScale is 0.125.
                deltaScale = (if (imageCropMode == CropMode.FILL) {
                    maxOf(tempRealCropRect.width() / currentImageSides[0], tempRealCropRect.height() / currentImageSides[1])
                } else {
                    minOf(tempRealCropRect.width() / currentImageSides[0], tempRealCropRect.height() / currentImageSides[1])
                }) * currentScale - currentScale
            }

            if (animate) {
                // Moves the center and scale together; this uses ZoomCallback code 2, while layout
                // uses 0.
                mWrapCropBoundsRunnable = CropZoomAnimation(this, currentX, currentY, deltaX, deltaY, currentScale, deltaScale, ZoomCallback(this, 2))
                mWrapCropBoundsRunnable?.let { post(it) }
            } else {
                // The image is translated first, then zoomed about the crop center to the absolute
                // scale currentScale + deltaScale. On the translation-only path deltaScale stays
                // 0, so the zoom is skipped.
                translateBy(deltaX, deltaY)
                if (!shouldBeScaled) {
                    zoomBy(currentScale + deltaScale, realCropRect.centerX(), realCropRect.centerY())
                }
            }

        } else {
            notifyCropChanged()
        }
    }

    /**
     * Half the width difference: a 1100 px real width and a 1000 px visible width give 50. abs
     * keeps the value non-negative when the visible frame is larger.
     */
    private val xBleedZoneInPx: Float get() = abs((realCropRect.width() - visibleCropRect.width()) / 2f)

    private val yBleedZoneInPx: Float get() = abs((realCropRect.height() - visibleCropRect.height()) / 2f)
}
