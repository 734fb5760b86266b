package com.quarera.crop_imageview.cropview

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import app.cropview.internal.ColorFilterImageView
import app.cropview.internal.PinchScaleListener
import cropkit.Processor
import app.cropview.internal.TapScrollListener
import cropmode.CropMode
import events.RotateEnd
import events.ScaleEnd
import events.TouchDown
import events.TouchUp
import gesturecallbacks.GestureTouchCallback
import listeners.GestureTouchListener
import rotation.TwoFingerSwipeProcessor
import transformcallbacks.TransformCallback
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.pow

class GestureImageView(context: Context, attrs: AttributeSet?) :
    ColorFilterImageView(context, attrs) {

    /**
     * A reference to the [ScaleGestureDetector], which will analyze touch events that relate to
     * scaling.
     */
    private var scaleDetector: ScaleGestureDetector? = null

    /**
     * A reference to the [Processor], which tracks the span between raw pointer positions
     * to scale the image on API 29 and above.
     */
    private var rotationDetector: Processor? = null

    /**
     * A reference to the [GestureDetector], which will analyze touch events that relate to
     * dragging, taps and flings.
     */
    private val gestureDetector = GestureDetector(context, TapScrollListener(this), null, true)

    /**
     * A reference to the [TwoFingerSwipeProcessor], which tracks the two pointers of the
     * two-finger rotation gesture.
     */
    private val twoFingerTracker: TwoFingerSwipeProcessor

    /**
     * Sets whether the image view will respond to rotation gestures.
     */
    private var rotateEnabled = true

    /**
     * Sets whether the image view will respond to scaling gestures.
     */
    private var scaleEnabled = true

    /**
     * Sets whether the image view will respond to gestures at all.
     */
    private var gesturesEnabled = true

    /**
     * The action to be invoked when a touch event starts and stops.
     */
    var gestureTouchListener: GestureTouchListener? = null

    /**
     * The "x" position of the current screen interaction pivot, ie. the focal point of a scale event.
     */
    private var pivotX = 0f
    /**
     * The "y" position of the current screen interaction pivot, ie. the focal point of a scale event.
     */
    private var pivotY = 0f
    /**
     * Callback triggered when the user touches the screen. Use [.setOnTouchedListener] to configure.
     */
    private var onTouchedAction: ((Boolean) -> Unit)? = null

    /**
     * Null until a scale happens during a touch; true means a ScaleEnd/RotateEnd event is owed at
     * the next ACTION_UP; false once it has been sent.
     */
    private var rotateTransformPending: Boolean? = null
    internal var scaleTransformPending: Boolean? = null
    internal var scrollTransformPending: Boolean? = null

    /**
     * Get the scale which will be double tap targeted.<br></br>
     * Default behaviour on double touch is 1/10 jump of image scaling range.
     *
     * @return The scale double tap target.
     */
    internal val doubleTapTargetScale: Float
        get() {
            // Each double tap multiplies the scale by a tenth of the range in log terms. With
            // max/min = 10 the step is 10^0.1 ≈ 1.259, so scale 2 targets about 2.52; ten steps
            // span the whole ratio.
            val maxRatio = mMaxScale / mMinScale
            return getCurrentScale() * maxRatio.pow(0.1f)
        }

    init {
        currentContrast = 1f
        currentSaturation = 1f
        currentFilterId = ""
        currentColorMatrix = ColorMatrix()
        rotateEnabled = true
        scaleEnabled = true
        gesturesEnabled = true
        val matrixColorFilter = ColorMatrixColorFilter(ColorMatrix())
        setColorFilter(matrixColorFilter)
        twoFingerTracker = TwoFingerSwipeProcessor()
        // -1 marks "no pointer tracked"; the ACTION_MOVE angle branch runs only when both indices
        // are set.
        twoFingerTracker.firstPointerIndex = -1
        twoFingerTracker.secondPointerIndex = -1
        initGestureDetectors(false)
    }

    /**
     * Decides which scaling detector to use: the raw span [Processor] when requested on API 29
     * and above, otherwise a [ScaleGestureDetector].
     *
     * @param isTest Whether the raw span [Processor] is requested.
     */
    fun initGestureDetectors(isTest: Boolean) {
        // MotionEvent.getRawX(int)/getRawY(int), used by the raw span path, exist only from API
        // 29.
        if (isTest && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rotationDetector = Processor(
                context,
                Processor.Target(this)
            )
            // Cleared so the classic detector does not scale the same gesture a second time.
            scaleDetector = null
        } else {
            scaleDetector = ScaleGestureDetector(context, PinchScaleListener(this))
        }
    }

    /**
     * Forwards touch events to the tap/drag, scale and two-finger rotation handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var retVal = false
        // In FIT mode, with gestures off or with no image, the event is not consumed and false is
        // returned.
        if (image != null && gesturesEnabled && imageCropMode != CropMode.FIT) {
            // Single touch down
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_DOWN) {
                // Pause any ongoing animations
                removeCallbacks(mWrapCropBoundsRunnable)
                // Pending animations are cancelled and dropped so the finger takes over from them
                // at once.
                removeCallbacks(mZoomInRunnable)
                mWrapCropBoundsRunnable = null
                mZoomInRunnable = null

                gestureTouchListener?.let { listener ->
                    ((listener as GestureTouchCallback).action as (Any) -> Unit).invoke(TouchDown)
                }
                onTouchedAction?.invoke(true)
            }

            // Calculate pivot point when we have multiple fingers down
            if (event.pointerCount > 1) {
                // Only pointers 0 and 1 count; a third finger does not move the pivot. Example:
                // (100,200) and (300,400) give (200,300). With one finger the last pivot is kept.
                pivotX = (event.getX(0) + event.getX(1)) / 2
                pivotY = (event.getY(0) + event.getY(1)) / 2
            }

            // Pass the event to the pan & tap detector
            gestureDetector.onTouchEvent(event)

            if (scaleEnabled) {
                // Scale by the change of the span between the raw pointer positions
                rotationDetector?.let { processor ->
                    val minSpan = processor.minSpan
                    val spanSlop = processor.spanSlop
                    val listener = processor.listener
                    val actionMasked = event.actionMasked
                    val pointerCount = event.pointerCount
                    // UP or CANCEL ends the scale session; nothing else is computed for that
                    // event.
                    val streamComplete = actionMasked == MotionEvent.ACTION_UP ||
                        actionMasked == MotionEvent.ACTION_CANCEL
                    if (actionMasked == MotionEvent.ACTION_DOWN || streamComplete) {
                        if (processor.inProgress) {
                            processor.inProgress = false
                            processor.initialSpan = 0f
                        }
                        if (streamComplete) {
                            return@let
                        }
                    }
                    // When the set of pointers changes, the spans are rebased so the next ratio
                    // does not jump.
                    val configChanged = actionMasked == MotionEvent.ACTION_DOWN ||
                        actionMasked == MotionEvent.ACTION_POINTER_UP ||
                        actionMasked == MotionEvent.ACTION_POINTER_DOWN
                    val pointerUp = actionMasked == MotionEvent.ACTION_POINTER_UP
                    // On POINTER_UP the lifting pointer is still in the event, so it is excluded.
                    // pointerCount is at least 2 then, so divisor is at least 1.
                    val skipIndex = if (pointerUp) event.actionIndex else -1
                    val divisor = if (pointerUp) pointerCount - 1 else pointerCount

                    // Focal point of the remaining pointers
                    var sumX = 0f
                    var sumY = 0f
                    for (i in 0 until pointerCount) {
                        if (skipIndex != i) {
                            sumX += event.getRawX(i)
                            sumY += event.getRawY(i)
                        }
                    }
                    val focusX = sumX / divisor
                    val focusY = sumY / divisor

                    // Average deviation from the focal point gives the span
                    var devSumX = 0f
                    var devSumY = 0f
                    for (i in 0 until pointerCount) {
                        if (skipIndex != i) {
                            devSumX += abs(event.getRawX(i) - focusX)
                            devSumY += abs(event.getRawY(i) - focusY)
                        }
                    }
                    // Twice the mean deviation per axis, combined with hypot. Two fingers at raw x
                    // 100 and 300 with equal y give focus 200, mean deviation 100, span hypot(200,
                    // 0) = 200, which is their distance.
                    val span = hypot(devSumX / divisor * 2, 2 * (devSumY / divisor))

                    val wasInProgress = processor.inProgress
                    // Falling below minSpan or a pointer change ends the session; the span becomes
                    // the new baseline.
                    if (wasInProgress && (span < minSpan || configChanged)) {
                        processor.inProgress = false
                        processor.initialSpan = span
                    }
                    if (configChanged) {
                        processor.currentSpan = span
                        processor.previousSpan = span
                        processor.initialSpan = span
                    }
                    // A new session needs the span to move more than spanSlop from the baseline. A
                    // session ended only by a pointer change resumes without the slop.
                    if (!processor.inProgress && span >= minSpan &&
                        (wasInProgress || abs(span - processor.initialSpan) > spanSlop)
                    ) {
                        processor.currentSpan = span
                        processor.previousSpan = span
                        processor.inProgress = true
                    }
                    if (actionMasked == MotionEvent.ACTION_MOVE) {
                        processor.currentSpan = span
                        if (processor.inProgress) {
                            val view = listener.target as GestureImageView
                            val previousSpan = processor.previousSpan
                            // The scale is the ratio to the previous move's span, for example
                            // 220/200 = 1.1. A zero previous span scales by 1 rather than dividing
                            // by zero.
                            view.zoomImage(
                                if (previousSpan > 0f) processor.currentSpan / previousSpan else 1f,
                                view.pivotX,
                                view.pivotY,
                                true
                            )
                            if (view.scaleTransformPending == null) {
                                view.scaleTransformPending = true
                            }
                        }
                        // Updated on every move, so successive ratios compound into the total
                        // scale.
                        processor.previousSpan = processor.currentSpan
                    }
                }

                // Pass the event to the (classic) scale detector
                scaleDetector?.onTouchEvent(event)
            }

            if (rotateEnabled) {
                // Handling of two-finger gestures
                val tracker = twoFingerTracker
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        tracker.firstX = event.x
                        tracker.firstY = event.y
                        tracker.firstPointerIndex = event.findPointerIndex(event.getPointerId(0))
                        tracker.isFirstTouch = true
                    }
                    MotionEvent.ACTION_UP -> tracker.firstPointerIndex = -1
                    MotionEvent.ACTION_MOVE -> {
                        // The pointerCount check keeps getX/getY within the event's pointer range.
                        if (tracker.firstPointerIndex != -1 && tracker.secondPointerIndex != -1 &&
                            event.pointerCount > tracker.secondPointerIndex
                        ) {
                            val firstX = event.getX(tracker.firstPointerIndex)
                            val firstY = event.getY(tracker.firstPointerIndex)
                            val secondX = event.getX(tracker.secondPointerIndex)
                            val secondY = event.getY(tracker.secondPointerIndex)
                            // The first move after a pointer lands only records positions, so the
                            // angle pair always compares two real samples.
                            if (tracker.isFirstTouch) {
                                tracker.isFirstTouch = false
                            } else {
                                // Angles of the previous and current finger lines; they are not reported
                                val previousAngle = Math.toDegrees(
                                    atan2(tracker.secondY - tracker.firstY, tracker.secondX - tracker.firstX).toDouble()
                                )
                                val currentAngle = Math.toDegrees(
                                    atan2(secondY - firstY, secondX - firstX).toDouble()
                                )
                            }
                            tracker.secondX = secondX
                            tracker.secondY = secondY
                            tracker.firstX = firstX
                            tracker.firstY = firstY
                        }
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        tracker.secondX = event.x
                        tracker.secondY = event.y
                        tracker.secondPointerIndex =
                            event.findPointerIndex(event.getPointerId(event.actionIndex))
                        tracker.isFirstTouch = true
                    }
                    // Any pointer lifting clears the second index and stops angle tracking until
                    // another pointer lands.
                    MotionEvent.ACTION_POINTER_UP -> tracker.secondPointerIndex = -1
                }
            }

            // On the final up: wrap the image to the crop bounds, notify listeners, then send each
            // owed end event once.
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                setImageToWrapCropBounds(true)
                gestureTouchListener?.let { listener ->
                    ((listener as GestureTouchCallback).action as (Any) -> Unit).invoke(TouchUp)
                }
                onTouchedAction?.invoke(false)
                rotateTransformPending?.let { pending ->
                    if (pending) {
                        getTransformImageListener()?.let { listener ->
                            ((listener as TransformCallback).action as (Any) -> Unit).invoke(RotateEnd)
                        }
                        rotateTransformPending = false
                    }
                }
                scaleTransformPending?.let { pending ->
                    if (pending) {
                        getTransformImageListener()?.let { listener ->
                            ((listener as TransformCallback).action as (Any) -> Unit).invoke(ScaleEnd)
                        }
                        scaleTransformPending = false
                    }
                }
            }
            // Every event that passes the gate is consumed, so later events of the stream keep
            // arriving here.
            retVal = true
        }
        return retVal
    }

    /**
     * Sets whether or not the image will respond to user gestures to scale, rotate & pan.
     *
     * @param gesturesEnabled True enables, false disables.
     */
    fun setGesturesEnabled(gesturesEnabled: Boolean) {
        this.gesturesEnabled = gesturesEnabled
    }

    internal fun setRotateEnabled(rotateEnabled: Boolean) {
        this.rotateEnabled = rotateEnabled
    }

    internal fun setScaleEnabled(scaleEnabled: Boolean) {
        this.scaleEnabled = scaleEnabled
    }

    internal fun setGestureEnabled(gestureEnabled: Boolean) {
        gesturesEnabled = gestureEnabled
    }

    fun setOnTouchedListener(action: (Boolean) -> Unit) {
        this.onTouchedAction = action
    }
}
