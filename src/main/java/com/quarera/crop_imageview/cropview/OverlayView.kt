/*
 * Draws the crop overlay on top of the image. Callers pass a set of rectangles to updateCropRects,
 * and onDraw renders them through the companion drawOverlay. The rectangles are kept by reference
 * and only read at draw time. If they arrive before layout, needsUpdate holds off the redraw until
 * onLayout records a positive content width. Visibility flags and colors are set through internal
 * setters, and only setOnTouched forces a redraw. The touched state switches the grid, the shade
 * alpha, the on-touch frames and the shadows.
 */
package com.quarera.crop_imageview.cropview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import cropkit.SectionEntry
import cropmode.CropMode
import kotlin.math.roundToInt

/**
 * A view which draws the crop bounds, grid, borders and the shading outside the crop region
 * over the image.
 */
open class OverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    /** The [RectF] of the current product crop region.  */
    private var productCropRect: RectF = RectF()
    /** The [RectF] of the current grid crop region.  */
    private var gridCropRect: RectF = RectF()
    /**
     * Compared with productCropRect in hasInnerBorders; when the shadow is drawn it is the
     * fallback shape if neither border set exists.
     */
    internal var visibleCropRect: RectF = RectF()
    /**
     * Outlined in blue, and only when showRealCropFrame is set.
     */
    private var realCropRect: RectF = RectF()
    /** The [RectF] of the current displayed image.  */
    private var imageFrame: RectF = RectF()
    /**
     * The four corner rectangles; outerBordersPath walks a closed outline through their inner
     * corners, and hasOuterBorders needs all four to be non-empty.
     */
    private var topLeftOuterBorderRect: RectF = RectF()
    private var topRightOuterBorderRect: RectF = RectF()
    private var bottomLeftOuterBorderRect: RectF = RectF()
    private var bottomRightOuterBorderRect: RectF = RectF()

    /** The width available to the content; 0 until the view has been laid out.  */
    private var contentWidth: Int = 0

    /**
     * These frame and shadow flags default to off; showShadow also only applies while the view is
     * not touched.
     */
    private var showVisibleCropFrame = false
    private var showShadow = false
    private var showRealCropFrame = false
    /** Whether to show the grid or not.  */
    private var showGrid = false
    /** Whether or not the view is being touched.  */
    private var onTouched = false
    /**
     * When true, the area outside the outer border is shaded with backgroundCropColor at a
     * touch-dependent alpha; when false, it is filled with productOverflowColor as given.
     */
    private var showProductOverflow = true
    /**
     * drawOverlay only checks for ALWAYS and ON_TOUCH, so any other value, such as NEVER, hides
     * the frame.
     */
    private var showProductCropFrame: SectionEntry = SectionEntry.NEVER
    private var showOuterBorders = true
    private var showCropFrame: SectionEntry = SectionEntry.ALWAYS

    /**
     * Thin light-gray stroke around the product crop rectangle.
     */
    private val productCropPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /** The paint used to draw the cropping grid (if the [.showGrid] is set to true).  */
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /** The [Paint] used to draw the border of the crop area.  */
    private val gridRectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Red stroke for the visible crop rectangle when showVisibleCropFrame is set.
     */
    private val visibleCropPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowPaintOuter = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The shadow layers get a larger blur and a larger downward offset as they get fainter, giving
     * a soft drop shadow built up in steps.
     */
    private val shadowPaintStrong = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowPaintMedium = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowPaintSoft = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowPaintFaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The [Paint] used to draw the real crop
     */
    private val realCropPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The [Paint] used to draw the crop area border.
     */
    private val innerBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The [Paint] used to draw the overlay area border.
     */
    private val outerBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Gray outline drawn around both the product and the visible rectangles while the grid is
     * shown.
     */
    private val gridHandlePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Flag pointing out that the crop rects should be applied on the next layout pass.  */
    private var needsUpdate: Boolean = false

    /** The mode the view is in.  */
    private var cropMode = CropMode.FILL
    /** The color used to shade the area outside the crop region.  */
    private var backgroundCropColor: Int = 0
    /** Color used outside the crop region when the product overflow is not shown.  */
    private var productOverflowColor = Color.WHITE

    /**
     * RectF equality compares coordinates. For example, product (0,0,100,100) and visible
     * (10,10,90,90) gives true, while two equal rectangles or an empty one gives false.
     */
    val hasInnerBorders: Boolean
        get() =
            (visibleCropRect != productCropRect
                && !productCropRect.isEmpty && !visibleCropRect.isEmpty)

    val hasOuterBorders: Boolean
        get() = (!topLeftOuterBorderRect.isEmpty && !topRightOuterBorderRect.isEmpty
            && !bottomLeftOuterBorderRect.isEmpty && !bottomRightOuterBorderRect.isEmpty)

    /**
     * Builds a path that goes around the product rectangle, then around the visible rectangle,
     * then runs along both bottom edges.
     */
    private val innerBordersPath: Path
        get() {
            // A new Path is built on each read, so every draw reflects the current rectangles.
            val path = Path()
            path.moveTo(productCropRect.right, productCropRect.bottom)
            path.lineTo(productCropRect.right, productCropRect.top)
            path.lineTo(productCropRect.left, productCropRect.top)
            path.lineTo(productCropRect.left, productCropRect.bottom)
            path.lineTo(visibleCropRect.left, visibleCropRect.bottom)
            path.lineTo(visibleCropRect.left, visibleCropRect.top)
            path.lineTo(visibleCropRect.right, visibleCropRect.top)
            path.lineTo(visibleCropRect.right, visibleCropRect.bottom)
            path.lineTo(productCropRect.right, productCropRect.bottom)
            path.lineTo(productCropRect.left, productCropRect.bottom)
            path.lineTo(visibleCropRect.left, visibleCropRect.bottom)
            path.lineTo(visibleCropRect.right, visibleCropRect.bottom)
            return path
        }

    /**
     * Builds a closed outline that steps around the inner corners of the four corner rectangles;
     * drawOverlay strokes it, clips it out, and uses it for shadows.
     */
    private val outerBordersPath: Path
        get() {
            val path = Path()
            path.moveTo(topLeftOuterBorderRect.left, topLeftOuterBorderRect.bottom)
            path.lineTo(topLeftOuterBorderRect.right, topLeftOuterBorderRect.bottom)
            path.lineTo(topLeftOuterBorderRect.right, topLeftOuterBorderRect.top)
            path.lineTo(topRightOuterBorderRect.left, topRightOuterBorderRect.top)
            path.lineTo(topRightOuterBorderRect.left, topRightOuterBorderRect.bottom)
            path.lineTo(topRightOuterBorderRect.right, topRightOuterBorderRect.bottom)
            path.lineTo(bottomRightOuterBorderRect.right, bottomRightOuterBorderRect.top)
            path.lineTo(bottomRightOuterBorderRect.left, bottomRightOuterBorderRect.top)
            path.lineTo(bottomRightOuterBorderRect.left, bottomRightOuterBorderRect.bottom)
            path.lineTo(bottomLeftOuterBorderRect.right, bottomLeftOuterBorderRect.bottom)
            path.lineTo(bottomLeftOuterBorderRect.right, bottomLeftOuterBorderRect.top)
            path.lineTo(bottomLeftOuterBorderRect.left, bottomLeftOuterBorderRect.top)
            path.lineTo(topLeftOuterBorderRect.left, topLeftOuterBorderRect.bottom)
            path.close()
            return path
        }

    /**
     * Paint settings are fixed at construction; stroke widths and shadow radii are in pixels.
     */
    init {
        productCropPaint.strokeWidth = 1f
        productCropPaint.color = 0xFFD5D7DA.toInt()
        productCropPaint.style = Paint.Style.STROKE
        gridPaint.strokeWidth = 1f
        gridPaint.color = Color.WHITE
        gridPaint.style = Paint.Style.STROKE
        // Dashes of 5 pixels on and 5 pixels off for the grid lines.
        gridPaint.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
        gridRectPaint.strokeWidth = 2f
        gridRectPaint.color = Color.WHITE
        gridRectPaint.style = Paint.Style.STROKE
        visibleCropPaint.strokeWidth = 2f
        visibleCropPaint.color = Color.RED
        visibleCropPaint.style = Paint.Style.STROKE
        // The shadow alphas of 51, 43, 26 and 8 out of 255 are about 20%, 17%, 10% and 3% black,
        // paired with radii and offsets of 8, 16, 22 and 26.
        shadowPaintStrong.strokeWidth = 6f
        shadowPaintStrong.color = Color.argb(51, 0, 0, 0)
        shadowPaintStrong.alpha = 51
        shadowPaintStrong.setShadowLayer(8f, 0f, 8f, Color.argb(51, 0, 0, 0))
        shadowPaintMedium.strokeWidth = 6f
        shadowPaintMedium.color = Color.argb(43, 0, 0, 0)
        shadowPaintMedium.alpha = 43
        shadowPaintMedium.setShadowLayer(16f, 0f, 16f, Color.argb(43, 0, 0, 0))
        shadowPaintSoft.strokeWidth = 6f
        shadowPaintSoft.color = Color.argb(26, 0, 0, 0)
        shadowPaintSoft.alpha = 26
        shadowPaintSoft.setShadowLayer(22f, 0f, 22f, Color.argb(26, 0, 0, 0))
        shadowPaintFaint.color = Color.argb(8, 0, 0, 0)
        shadowPaintFaint.alpha = 8
        shadowPaintFaint.setShadowLayer(26f, 0f, 26f, Color.argb(8, 0, 0, 0))
        realCropPaint.strokeWidth = 2f
        realCropPaint.color = Color.BLUE
        realCropPaint.style = Paint.Style.STROKE
        // innerBorderPaint keeps the default fill style, so the inner border path is filled rather
        // than stroked.
        innerBorderPaint.color = Color.WHITE
        outerBorderPaint.color = Color.WHITE
        outerBorderPaint.style = Paint.Style.STROKE
        // Same 5-on/5-off dash as the grid, shifted by a phase of 1.
        outerBorderPaint.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 1f)
        gridHandlePaint.color = Color.GRAY
        gridHandlePaint.style = Paint.Style.STROKE
        gridHandlePaint.strokeWidth = 2f
    }

    /**
     * Stores the given RectF objects themselves, not copies, so later changes the caller makes to
     * them show on the next draw.
     */
    fun updateCropRects(
        productCropRect: RectF,
        gridCropRect: RectF,
        visibleCropRect: RectF,
        realCropRect: RectF,
        imageFrame: RectF,
        topLeftOuterBorderRect: RectF,
        topRightOuterBorderRect: RectF,
        bottomLeftOuterBorderRect: RectF,
        bottomRightOuterBorderRect: RectF
    ) {
        this.productCropRect = productCropRect
        this.gridCropRect = gridCropRect
        this.visibleCropRect = visibleCropRect
        this.realCropRect = realCropRect
        this.imageFrame = imageFrame
        this.topLeftOuterBorderRect = topLeftOuterBorderRect
        this.topRightOuterBorderRect = topRightOuterBorderRect
        this.bottomLeftOuterBorderRect = bottomLeftOuterBorderRect
        this.bottomRightOuterBorderRect = bottomRightOuterBorderRect
        // If the content width is 0, the view hasn't been laid out yet.
        // In that case, we mark the need for an update, which will be done on the next layout
        // pass
        if (contentWidth > 0) {
            // Redraw the contents
            postInvalidate()
        } else {
            // Before layout, contentWidth is 0, so the redraw is left for onLayout.
            needsUpdate = true
        }
    }

    /**
     * The save/restore pair keeps the clipOutPath made in drawOverlay from outlasting this draw,
     * and the finally block restores it even if drawing throws.
     */
    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw the overlay within a saved canvas state
        val count = canvas.save()
        try {
            // The same canvas is passed for both canvas parameters.
            drawOverlay(this, canvas, canvas)
        } finally {
            canvas.restoreToCount(count)
        }
    }

    /**
     * Records the content width on a layout change and applies crop rectangles that were set
     * before the view was laid out.
     */
    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // contentWidth is only recomputed when the bounds actually changed.
        if (changed) {
            contentWidth = width - paddingRight - paddingLeft
            // If necessary, update the coordinates of the crop rectangles
            if (needsUpdate) {
                needsUpdate = false
                // Re-applies the stored rectangles now that contentWidth is set, which reaches
                // postInvalidate; if width minus padding is still 0, needsUpdate is set again.
                updateCropRects(
                    productCropRect, gridCropRect,
                    this.visibleCropRect,
                    this.realCropRect,
                    imageFrame,
                    topLeftOuterBorderRect,
                    topRightOuterBorderRect,
                    bottomLeftOuterBorderRect,
                    bottomRightOuterBorderRect
                )
            }
        }
    }

    /**
     * Only the red, green and blue parts of this color are used; drawOverlay replaces its alpha.
     */
    internal fun setBackgroundCropColor(backgroundCropColor: Int) {
        this.backgroundCropColor = backgroundCropColor
    }

    /**
     *
     * Sets whether or not the overlay is being touched.
     *
     * @param onTouched `true` if being touched, `false` if not.
     */
    internal fun setOnTouched(onTouched: Boolean) {
        // Forces a redraw because the touched state changes the grid, the shade alpha, the
        // on-touch frames and the shadows.
        this.onTouched = onTouched
        invalidate()
    }

    /**
     * Set the grid view flag.
     *
     * @param showGrid show grid view
     */
    internal fun setShowGrid(showGrid: Boolean) {
        // This setter and the ones below do not invalidate, so their changes appear on the next
        // draw.
        this.showGrid = showGrid
    }

    internal fun setProductOverflowColor(productOverflowColor: Int) {
        this.productOverflowColor = productOverflowColor
    }

    internal fun setShowCropFrame(value: SectionEntry) {
        this.showCropFrame = value
    }

    internal fun setShowProductCropFrame(value: SectionEntry) {
        this.showProductCropFrame = value
    }

    internal fun setShowOuterBorders(showOuterBorders: Boolean) {
        this.showOuterBorders = showOuterBorders
    }

    internal fun setShowProductOverflow(showProductOverflow: Boolean) {
        this.showProductOverflow = showProductOverflow
    }

    internal fun setShowRealCropFrame(showRealCropFrame: Boolean) {
        this.showRealCropFrame = showRealCropFrame
    }

    internal fun setShowShadow(showShadow: Boolean) {
        this.showShadow = showShadow
    }

    internal fun setShowVisibleCropFrame(showVisibleCropFrame: Boolean) {
        this.showVisibleCropFrame = showVisibleCropFrame
    }

    /**
     * The grid is drawn only in FILL mode.
     */
    internal fun setMode(mode: CropMode) {
        this.cropMode = mode
    }

    companion object {
        /**
         * Reads the instance's private paints and rectangles, which a companion object may access.
         */
        fun drawOverlay(instance: OverlayView, canvas: Canvas, displayedOverlayCanvas: Canvas) {
            val showProductCropFrame: Boolean
            val showCustomizedCropFrame: Boolean
            val alpha: Float
            // Inner borders are drawn first so that later layers sit above them.
            if (instance.hasInnerBorders) {
                canvas.drawPath(instance.innerBordersPath, instance.innerBorderPaint)
            }
            // The outline is built once and reused for the dashed stroke, the clip and the
            // shadows.
            val outerPath = instance.outerBordersPath
            if (instance.hasOuterBorders && instance.showOuterBorders) {
                canvas.drawPath(outerPath, instance.outerBorderPaint)
            }
            // && binds tighter than ||, so the frame shows when it is ALWAYS, or when it is
            // ON_TOUCH and the view is touched.
            if (instance.showCropFrame == SectionEntry.ON_TOUCH && instance.onTouched || instance.showCropFrame == SectionEntry.ALWAYS) {
                canvas.drawRect(instance.gridCropRect, instance.gridRectPaint)
            }
            showProductCropFrame = instance.showProductCropFrame == SectionEntry.ON_TOUCH && instance.onTouched
            showCustomizedCropFrame = instance.showProductCropFrame == SectionEntry.ALWAYS
            if (showProductCropFrame || showCustomizedCropFrame) {
                canvas.drawRect(instance.productCropRect, instance.productCropPaint)
            }
            // The grid is drawn only while touched, in FILL mode, with showGrid set.
            if (instance.showGrid && instance.cropMode == CropMode.FILL && instance.onTouched) {
                val path = Path()
                // Draw the grid
                for (i in 1..2) {
                    for (j in 1..2) {
                        // Lines fall at the thirds. For a rect from 0 to 300 wide, j=1 gives x=100
                        // and j=2 gives x=200; y works the same way with i and the height.
                        val x = (instance.gridCropRect.left
                            + instance.gridCropRect.width() / 3 * j)
                        val y = (instance.gridCropRect.top
                            + instance.gridCropRect.height() / 3 * i)
                        // Vertical line
                        if (j < 3) {
                            path.moveTo(x, instance.gridCropRect.top)
                            path.lineTo(x, instance.gridCropRect.bottom)
                        }
                        // Horizontal line
                        if (i < 3) {
                            path.moveTo(instance.gridCropRect.left, y)
                            path.lineTo(instance.gridCropRect.right, y)
                        }
                    }
                }
                canvas.drawPath(path, instance.gridPaint)
                // While touched, both inner rectangles are outlined to mark the area between them.
                if (instance.hasInnerBorders) {
                    canvas.drawRect(instance.productCropRect, instance.gridHandlePaint)
                    canvas.drawRect(instance.visibleCropRect, instance.gridHandlePaint)
                }
            }
            // Shade everything outside the outer borders
            canvas.clipOutPath(outerPath)
            // From here on, drawing is clipped to the area outside outerPath, including the
            // shadows and the frames below.
            if (instance.showProductOverflow) {
                // The alpha of 0.4 becomes 102 and 1 becomes 255 after scaling by 255 and
                // rounding, so the shade lightens while the view is touched.
                alpha = if (instance.onTouched) 0.4f else 1f
                val colorOverflow = instance.backgroundCropColor
                val developerAlpha = Color.argb(
                    (alpha * 255).roundToInt(),
                    Color.red(colorOverflow),
                    Color.green(colorOverflow),
                    Color.blue(colorOverflow)
                )
                canvas.drawColor(developerAlpha)
            } else {
                // Drawn with its own alpha, regardless of touch.
                canvas.drawColor(instance.productOverflowColor)
            }
            if (instance.showShadow && !instance.onTouched) {
                // Layers are drawn faintest first, so the strongest shadow ends up on top.
                val shadows = listOf<Paint>(
                    instance.shadowPaintFaint,
                    instance.shadowPaintSoft,
                    instance.shadowPaintMedium,
                    instance.shadowPaintStrong,
                    instance.shadowPaintOuter
                )
                shadows.forEach {
                    when {
                        // The first shape that exists wins: the outer outline, then the product
                        // rectangle, then the visible rectangle.
                        instance.hasOuterBorders -> canvas.drawPath(outerPath, it)
                        instance.hasInnerBorders -> canvas.drawRect(instance.productCropRect, it)
                        else -> canvas.drawRect(instance.visibleCropRect, it)
                    }
                }
            }
            // Because the clip is still active, only the parts of these frames that lie outside
            // the outer border path appear.
            if (instance.showVisibleCropFrame) {
                canvas.drawRect(instance.visibleCropRect, instance.visibleCropPaint)
            }
            // Check if we need to draw the real crop area
            if (instance.showRealCropFrame) {
                canvas.drawRect(instance.realCropRect, instance.realCropPaint)
            }
        }
    }
}
