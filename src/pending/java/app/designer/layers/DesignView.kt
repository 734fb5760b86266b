/*
 * Hosts an inflated design layout and fits a product frame to it. Each layout pass sends the
 * insets and the view size, less fixed margins, to frameCalculator. It stores the returned frame
 * and crop rect and refreshes the design overlay. onDraw hands the view and that frame to drawer,
 * so a draw must follow a layout pass.
 */
package app.designer.layers

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.quarera.designer.DesignOverlayView
import com.quarera.designer.FrameOverlayView
import com.quarera.pelredor.cvs.R
import com.stripe.android.paymentsheet.verticalmode.h_2

import app.designer.callbacks.DesignerActionHandler
import app.compose.helpers.dpToPx
import app.design2.DesignFrame
import app.enums.LayerPosition
import app.lambda.LambdaDispatcher
import app.response.FrameRect
import touch.DesignTouchHelper

@SuppressLint("ClickableViewAccessibility")
@Suppress("ClickableViewAccessibility")
class DesignView @JvmOverloads constructor(
    context: Context,
    designerActionHandler: DesignerActionHandler,
    private val drawer: LambdaDispatcher,
    private val frameCalculator: h_2
) : FrameLayout(context) {

    private val designWidth = 374
    private var selectedIndex: Int? = null

    /**
     * ViewGroups skip onDraw by default, and this turns it on. The inflate must run here, before
     * the findViewById properties below, because Kotlin initializes them in declaration order.
     */
    init {
        setWillNotDraw(false)
        View.inflate(context, R.layout.design_view_layout, this)
    }

    private val contentLayout: RelativeLayout = findViewById(R.id.contentLayout)
    private val progressBar: ProgressBar = findViewById(R.id.progressBar)
    private val errorStateView: ImageView = findViewById(R.id.errorStateView)
    /**
     * Nullable because findViewById returns null when the layout lacks the id, so later uses go
     * through ?.
     */
    private val designOverlay: DesignOverlayView? = findViewById(R.id.designOverlayView)
    private val frameOverlay: FrameOverlayView? = findViewById(R.id.frameOverlayView)

    /**
     * Reading it before the first onLayout, as onDraw does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productFrame: FrameRect
    var cropRect: Rect = Rect()

    private val EXTRA_HEIGHT = 24
    private val EXTRA_WIDTH = 24

    private val insetLeft = 12
    private val insetTop = 12
    private val insetRight = 12
    private val insetBottom = 12
    private var scale: Float = 1f
    private var filter: LayerPosition? = null

    /**
     * Built from contentLayout, so it must stay declared after that property.
     */
    private val touchHelper = DesignTouchHelper(contentLayout, designerActionHandler)

    private var fadeOutAnimator: AnimatorSet? = null
    private var fadeInAnimator: AnimatorSet? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawer.invoke(this, productFrame)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val insL = dpToPx(insetLeft)
        val insT = dpToPx(insetTop)
        val insR = dpToPx(-insetRight)
        val insB = dpToPx(-insetBottom)
        // Example: if dpToPx(24) returns 72, a 1080-pixel width yields 1008.
        val viewW = this@DesignView.width - dpToPx(EXTRA_WIDTH)
        val viewH = this@DesignView.height - dpToPx(EXTRA_HEIGHT)

        // The result is cast, so any other return type throws ClassCastException during layout.
        val calculation: DesignFrame = frameCalculator.invoke(insL, insT, insR, insB, viewW, viewH) as DesignFrame
        productFrame = calculation.productFrame
        cropRect = calculation.productFrame.rect
        designOverlay?.apply {
            cropRect = calculation.productFrame.rect
            invalidate()
        }
    }

    /**
     * Calls performClick for every event, but returning false leaves the gesture unconsumed. After
     * ACTION_DOWN, no further events of that gesture reach this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        performClick()
        return false
    }
}
