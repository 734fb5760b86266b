/*
 * Dispatches one function value to many unrelated callbacks. The variant number chosen at
 * construction selects a branch of invoke. That branch casts the stored receiver and the incoming
 * argument to the types it expects, then returns either Unit or a computed result such as a
 * string, pair, state or boolean. Branches cover picker and bottom-sheet callbacks, cart totals,
 * face overlap tests, crop-frame drawing, order error reporting and closing the gardevia screen. A
 * receiver or input of the wrong type for the variant fails with a ClassCastException on entry to
 * its branch.
 */
package app.gallery3

import android.content.Intent
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.dp

import app.binding.DesignerBinding
import app.cart.CartItem
import app.cart3.CartPriceCalculator
import app.cart3.Currency
import app.colorselection.DesignTextColorState
import app.font2.FontsBottomSheetFragment
import app.crop2.CropBordersFrames
import app.crop2.CropFrames
import app.cropper.CropperAction
import app.crosssell2.CrossSellCheckerImpl
import app.design3.AlignmentBottomSheetFragment
import app.design3.TextAlignment
import app.domain.design.DesignErrorsLiveData
import face.FaceData
import app.facedetection.FaceDetector
import app.feature.CrossSellConfigImpl
import app.feature.FeatureType
import app.flow7.Outcome
import app.gallery2.AnalyticsLogger
import app.location.ServiceLocator
import app.log.UiHelpers
import app.menu.ContextMenuSource
import app.order3.OrderRequestError
import app.picker.OptionPickerFragment
import app.picker.PickerOption
import textsize.TextSizeBottomSheetDialogFragment
import cart2.SimpleItem
import com.quarera.pelredor.features.gallery.screens.GalleryState
import com.quarera.pelredor.features.gardevia.GardeViaAction
import com.quarera.pelredor.features.gardevia.GardeViaActivity
import com.quarera.services.order.OrderRequestSender
import com.google.android.gms.internal.measurement.b4_2
import filters.NavigationDestination
import kotlinx.coroutines.CancellationException

/**
 * receiver is the object the chosen branch acts on. variant picks the branch: 0 to 28 each have
 * their own branch, and any other number takes the last one.
 */
class ActionHandler(
    val receiver: Any?,
    val variant: Int,
) : Function1<Any?, Any?> {

    constructor(parent: ActionHandler, source: ContextMenuSource) : this(parent, 27)

    /**
     * Fixes variant 18 with face as receiver, so invoke compares that face against another face.
     */
    constructor(detector: FaceDetector, face: FaceData) : this(face, 18)

    override fun invoke(input: Any?): Any? {
        return when (variant) {
            // Applies the given function to the receiver, discards its result and returns Unit.
            28 -> {
                val state = receiver as u0.a_2
                (input as (u0.a_2) -> Any?).invoke(state)
                Unit
            }
            // Builds the denied-permission state. Its flag comes from the view model's prefs, so
            // it stays true until the stored answer flag is true.
            0 -> {
                val viewModel = receiver as GalleryViewModel
                GalleryState.MediaPermissionDenied(viewModel.permissionPrefs.shouldRequestMediaPermission())
            }
            // Sums unitPrice times quantity over the cart items in the outcome; for example, 2.5 ×
            // 2 plus 1.0 × 3 gives 8.0. Missing data and an empty list both give 0.0. The total is
            // paired with a Currency built from the calculator's code and symbol.
            20 -> {
                val calculator = receiver as CartPriceCalculator
                val items = (input as Outcome).dataOrNull() as List<CartItem>?
                var total: Double? = null
                if (items != null) {
                    var sum = 0.0
                    for (item in items) {
                        sum += item.unitPrice * item.quantity
                    }
                    total = sum
                }
                Pair(p20.g_2.Q(total ?: 0.0), Currency(calculator.currencyCode, calculator.currencySymbol))
            }
            // Passes the input, as an Int, to the receiver's i method.
            12 -> {
                (receiver as u1.e1_2).i(input as Int)
                Unit
            }
            // Forwards the chosen text size to the fragment's onTextSizeSelected callback.
            25 -> {
                val textSizeFragment = receiver as TextSizeBottomSheetDialogFragment
                val size = input as Int
                textSizeFragment.onTextSizeSelected.invoke(size)
                Unit
            }
            // Adds a "type" entry and a "value" entry to the builder. The value's name wraps the
            // receiver's a_3.u() in kotlinx.serialization.Polymorphic<...>. The receiver's b is
            // then copied onto the builder.
            21 -> {
                val polymorphicSerializer = receiver as w10.d_2
                val builder = input as y10.a_2
                y10.a_2.a(builder, "type", a20.s1_2.b)
                y10.a_2.a(
                    builder,
                    "value",
                    b4_2.P("kotlinx.serialization.Polymorphic<" + polymorphicSerializer.a_3.u() + ">", y10.i_2.f, *arrayOf<y10.g_2>())
                )
                builder.b = polymorphicSerializer.b
                Unit
            }
            // Stores the input, of any type, through the receiver's setValue.
            14 -> {
                (receiver as u1.h1_2).setValue(input)
                Unit
            }
            // Formats one entry as key=value, so entry a→1 gives "a=1" and a null key or value
            // prints as null. A key or value that is the map itself prints as (this Map), which
            // stops a map containing itself from recursing without end in its text form.
            5 -> {
                val map = receiver as AbstractMap<*, *>
                val entry = input as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                val stringBuilder = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                stringBuilder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            // Records the alignment in the fragment's view model first, then passes it to
            // onAlignmentSelected.
            8 -> {
                val alignmentBottomSheetFragment = receiver as AlignmentBottomSheetFragment
                val alignment = input as TextAlignment
                alignmentBottomSheetFragment.alignmentViewModel.selectAlignment(alignment)
                alignmentBottomSheetFragment.onAlignmentSelected.invoke(alignment)
                Unit
            }
            // Passes the input, untyped, to the receiver's y method.
            9 -> {
                (receiver as u1.w_2).y(input)
                Unit
            }
            // Calls the node's K function with the state and the result of j3.l_2.h on the node.
            26 -> {
                val node = receiver as y0.c_2
                val state = input as u0.a_2
                node.K.invoke(state, j3.l_2.h(node, AndroidCompositionLocals_androidKt.b))
                Unit
            }
            // Ignores the input and calls updateErrorInfo on the live data.
            24 -> {
                val designErrorsLiveData = receiver as DesignErrorsLiveData
                designErrorsLiveData.updateErrorInfo()
                Unit
            }
            // When the input is a g2.e0_2, it first gets g(4). Every input, of any type, then goes
            // to the callback's a method.
            15 -> {
                val callback = receiver as w.o0_2
                if (input is g2.e0_2) {
                    input.g(4)
                }
                callback.a(input)
                Unit
            }
            // Handles a close action or a product-selector action from the gardevia screen; any
            // other action type throws NoWhenBranchMatchedException. A close that navigates to the
            // cart sets result -1 with a navigateToCart extra. Any other close calls onClose(true)
            // on the view model. Both kinds of close then finish the activity.
            1 -> {
                val gardeViaActivity = receiver as GardeViaActivity
                val action = input as CropperAction
                if (action is GardeViaAction.CloseAction) {
                    if (action.navigateToCart) {
                        // If the screen was not opened from the cart, the checker's
                        // shouldShowCrossSell flag is recomputed and written, even when false,
                        // which replaces any earlier value. If it was opened from the cart, the
                        // flag is left as it is.
                        if (gardeViaActivity.openFrom != NavigationDestination.CART) {
                            // Decide whether the cross-sell is offered before going back to the cart
                            val crossSellChecker = gardeViaActivity.crossSellChecker as CrossSellCheckerImpl
                            var showCrossSell = false
                            // The offer is only considered while shownCount is 0 or less. A cart
                            // item whose productType passes f10.m_2.n0 against "card" blocks it.
                            if (crossSellChecker.shownCount < 1) {
                                val outcome = crossSellChecker.cartRepository.cartItems.value as Outcome?
                                var hasCard = false
                                // A null outcome, null data or an empty list all leave hasCard
                                // false, so none of them blocks the offer.
                                if (outcome != null) {
                                    val items = outcome.dataOrNull() as List<CartItem>?
                                    if (items != null && !items.isEmpty()) {
                                        for (item in items) {
                                            if (f10.m_2.n0(item.productType, "card", false)) {
                                                hasCard = true
                                                break
                                            }
                                        }
                                    }
                                }
                                if (!hasCard) {
                                    val config = crossSellChecker.crossSellConfig as CrossSellConfigImpl
                                    // Only variants D and C of the CROSS_SELL feature turn the
                                    // offer on. For example, variant D with no card item in the
                                    // cart gives true.
                                    if (config.isVariant(FeatureType.CROSS_SELL, "D") || config.isVariant(FeatureType.CROSS_SELL, "C")) {
                                        showCrossSell = true
                                    }
                                }
                            }
                            crossSellChecker.shouldShowCrossSell = showCrossSell
                        }
                        val intent = Intent()
                        intent.putExtra("navigateToCart", true)
                        gardeViaActivity.setResult(-1, intent)
                    } else {
                        gardeViaActivity.viewModel().onClose(true)
                    }
                    gardeViaActivity.finish()
                } else if (action is GardeViaAction.OpenProductSelector) {
                    val analyticsLogger = gardeViaActivity.analyticsLogger() as AnalyticsLogger
                    analyticsLogger.tracker.logEvent("ui_gardevia_selectProductTapped", emptyMap())
                } else {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            23 -> {
                val designErrorsLiveData = receiver as DesignErrorsLiveData
                designErrorsLiveData.updateAllValid()
                Unit
            }
            27 -> {
                val handler = receiver as ActionHandler
                val node = input as j3.d2_2
                if (node !is y0.a_2) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                handler.invoke(node.I)
                true
            }
            18 -> {
                // Overlap ratio (intersection over union) of the two face boxes
                val faceData = receiver as FaceData
                val otherFace = input as FaceData
                // The overlap box takes the larger left and top and the smaller right and bottom.
                // If that box is inverted on either axis, the faces do not overlap and the result
                // is false.
                val left = maxOf(faceData.x1, otherFace.x1)
                val top = maxOf(faceData.y1, otherFace.y1)
                val right = minOf(faceData.x2, otherFace.x2)
                val bottom = minOf(faceData.y2, otherFace.y2)
                if (right < left) {
                    false
                } else if (bottom < top) {
                    false
                } else {
                    // Boxes (0,0,10,10) and (5,0,15,10) give an intersection of 50 and a union of
                    // 100 + 100 − 50 = 150. The ratio is 0.33, so the result is false. With
                    // (2,0,12,10) the ratio is 80 / 120 ≈ 0.67, so the result is true.
                    val intersection = (bottom - top) * (right - left)
                    val union = (otherFace.y2 - otherFace.y1) * (otherFace.x2 - otherFace.x1) +
                        (faceData.y2 - faceData.y1) * (faceData.x2 - faceData.x1) - intersection
                    // Two zero-area boxes give a union of 0, which is treated as no match instead
                    // of dividing by zero.
                    if (union == 0f) {
                        false
                    } else if (intersection / union >= 0.5f) {
                        true
                    } else {
                        false
                    }
                }
            }
            // Paints the crop overlay straight onto the native canvas. The product and visible
            // rectangles form a white path, the four border frames form a grey outline, everything
            // outside the border path is filled white, and a soft black shadow is added.
            6 -> {
                val cropFrames = receiver as CropFrames
                val scope = input as DrawScope
                val productRect: RectF = cropFrames.productCropFrame.rect
                val visibleRect: RectF = cropFrames.visibleCropFrame.rect
                val cropOuterBordersFrames: CropBordersFrames = cropFrames.cropOuterBordersFrames
                val topLeftRect: RectF = cropOuterBordersFrames.topLeftBorderFrame.rect
                val topRightRect: RectF = cropOuterBordersFrames.topRightBorderFrame.rect
                val bottomLeftRect: RectF = cropOuterBordersFrames.bottomLeftBorderFrame.rect
                val bottomRightRect: RectF = cropOuterBordersFrames.bottomRightBorderFrame.rect
                // The product area is filled only when it differs from the visible area and
                // neither is empty. The shadow follows the border path only when all four corner
                // frames are non-empty.
                val showProduct: Boolean = productRect != visibleRect && !productRect.isEmpty && !visibleRect.isEmpty
                val hasBorders: Boolean = !topLeftRect.isEmpty && !topRightRect.isEmpty && !bottomLeftRect.isEmpty && !bottomRightRect.isEmpty
                val path = Path()
                // Traces the product rectangle in one direction and the visible rectangle in the
                // opposite direction, joining them through their bottom corners.
                path.moveTo(productRect.right, productRect.bottom)
                path.lineTo(productRect.right, productRect.top)
                path.lineTo(productRect.left, productRect.top)
                path.lineTo(productRect.left, productRect.bottom)
                path.lineTo(visibleRect.left, visibleRect.bottom)
                path.lineTo(visibleRect.left, visibleRect.top)
                path.lineTo(visibleRect.right, visibleRect.top)
                path.lineTo(visibleRect.right, visibleRect.bottom)
                path.lineTo(productRect.right, productRect.bottom)
                path.lineTo(productRect.left, productRect.bottom)
                path.lineTo(visibleRect.left, visibleRect.bottom)
                path.lineTo(visibleRect.right, visibleRect.bottom)
                val borderPath = Path()
                // Walks corner points of the frames in the order top-left, top-right,
                // bottom-right, bottom-left, then closes back at the start. The result is the
                // outline that the white fill is clipped against.
                borderPath.moveTo(topLeftRect.left, topLeftRect.bottom)
                borderPath.lineTo(topLeftRect.right, topLeftRect.bottom)
                borderPath.lineTo(topLeftRect.right, topLeftRect.top)
                borderPath.lineTo(topRightRect.left, topRightRect.top)
                borderPath.lineTo(topRightRect.left, topRightRect.bottom)
                borderPath.lineTo(topRightRect.right, topRightRect.bottom)
                borderPath.lineTo(bottomRightRect.right, bottomRightRect.top)
                borderPath.lineTo(bottomRightRect.left, bottomRightRect.top)
                borderPath.lineTo(bottomRightRect.left, bottomRightRect.bottom)
                borderPath.lineTo(bottomLeftRect.right, bottomLeftRect.bottom)
                borderPath.lineTo(bottomLeftRect.right, bottomLeftRect.top)
                borderPath.lineTo(bottomLeftRect.left, bottomLeftRect.top)
                borderPath.lineTo(topLeftRect.left, topLeftRect.bottom)
                borderPath.close()
                val paint = Paint(1)
                paint.color = Color.Black.copy(alpha = 0.2f).toArgb()
                // The shadow blur radius is 8 dp converted to pixels with the scope's density. The
                // offsets are zero, so the shadow spreads evenly on every side.
                val shadowRadius = with(scope) { 8.dp.toPx() }
                paint.setShadowLayer(
                    shadowRadius,
                    with(scope) { 0.dp.toPx() },
                    with(scope) { 0.dp.toPx() },
                    Color.Black.copy(alpha = 0.2f).toArgb()
                )
                val canvas = scope.drawContext.canvas.nativeCanvas
                val width = scope.size.width
                val height = scope.size.height
                // The canvas is saved before clipping and restored in finally. This keeps the clip
                // to the scope's size and the later clipOutPath from reaching any drawing after
                // this call, even if a draw throws.
                val saveCount = canvas.save()
                canvas.clipRect(0f, 0f, width, height)
                try {
                    if (showProduct) {
                        val fillPaint = Paint()
                        fillPaint.color = android.graphics.Color.WHITE
                        canvas.drawPath(path, fillPaint)
                    }
                    val strokePaint = Paint()
                    strokePaint.color = android.graphics.Color.LTGRAY
                    strokePaint.style = Paint.Style.STROKE
                    strokePaint.strokeWidth = 1.0f
                    canvas.drawPath(borderPath, strokePaint)
                    // Everything outside the borders is painted white
                    canvas.clipOutPath(borderPath)
                    canvas.drawColor(android.graphics.Color.WHITE)
                    if (hasBorders) {
                        canvas.drawPath(borderPath, paint)
                    } else if (showProduct) {
                        canvas.drawRect(productRect, paint)
                    } else {
                        canvas.drawRect(visibleRect, paint)
                    }
                } finally {
                    canvas.restoreToCount(saveCount)
                }
                Unit
            }
            10 -> {
                val recomposer = receiver as u1.w1_2
                val throwable = input as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed", throwable)
                // Works under the lock held in c. When d holds a job, the state moves to
                // ShuttingDown, the job is cancelled with a CancellationException whose cause is
                // the input, r is cleared and a completion handler is registered on the job. With
                // no job, the exception is kept in e and the state goes straight to ShutDown.
                synchronized(recomposer.c) {
                    val runnerJob = recomposer.d
                    if (runnerJob != null) {
                        recomposer.u.value = u1.t1_2.ShuttingDown
                        runnerJob.cancel(cancellation)
                        recomposer.r = null
                        runnerJob.invokeOnCompletion(r1.l0_2(19, recomposer, throwable))
                    } else {
                        recomposer.e = cancellation
                        recomposer.u.value = u1.t1_2.ShutDown
                    }
                }
                Unit
            }
            // Forwards the picked option to onOptionSelected.
            19 -> {
                val optionPickerFragment = receiver as OptionPickerFragment
                val option = input as PickerOption
                optionPickerFragment.onOptionSelected.invoke(option)
                Unit
            }
            // Passes the input, as a Long, to the receiver's i method.
            13 -> {
                (receiver as u1.f1_2).i(input as Long)
                Unit
            }
            // A null throwable means no failure, and nothing happens. Otherwise the error is
            // logged and an OrderRequestError is emitted whose message ends with the throwable's
            // text.
            17 -> {
                val orderRequestSender = receiver as OrderRequestSender
                val throwable = input as Throwable?
                if (throwable != null) {
                    UiHelpers.logException(throwable)
                    orderRequestSender.emitEvent(OrderRequestError("placing order failed: " + throwable))
                }
                Unit
            }
            // Ignores the input and asks the locator for location updates.
            3 -> {
                val serviceLocator = receiver as ServiceLocator
                serviceLocator.requestLocationUpdates()
                Unit
            }
            // Moves the designer pager to the given page index.
            2 -> {
                val binding = receiver as DesignerBinding
                val position = input as Int
                binding.viewPager.setCurrentItem(position)
                Unit
            }
            // Sizes the drawable to the scope before drawing it onto the native canvas, truncating
            // to whole pixels; for example, a 120.7 × 80.2 scope gives bounds 0, 0, 120, 80.
            // Without setBounds, the drawable would draw within whatever bounds it already had.
            22 -> {
                val drawable = receiver as Drawable
                val scope = input as DrawScope
                val composeCanvas = scope.drawContext.canvas
                drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
                drawable.draw(composeCanvas.nativeCanvas)
                Unit
            }
            // Passes the input, as a Float, to the receiver's i method.
            11 -> {
                (receiver as u1.d1_2).i(input as Float)
                Unit
            }
            // Notifies onColorSelected first. It then selects the state's textColor in the color
            // view model, with null as the second argument.
            16 -> {
                val fontsBottomSheetFragment = receiver as FontsBottomSheetFragment
                val designTextColorState = input as DesignTextColorState
                fontsBottomSheetFragment.onColorSelected.invoke(designTextColorState)
                fontsBottomSheetFragment.textColorSelectionViewModel.selectColor(designTextColorState.textColor, null)
                Unit
            }
            // Formats one element of a collection. The collection itself prints as (this
            // Collection), so a collection that contains itself does not recurse.
            4 -> {
                if (input === receiver as AbstractCollection<*>) "(this Collection)" else input.toString()
            }
            // Ignores the input and calls k3.f0_2.n with the failure text, the item's image url
            // and true.
            7 -> {
                val simpleItem = receiver as SimpleItem
                k3.f0_2.n("Failed to load image: ", simpleItem.itemInfo.url, true)
                Unit
            }
            else -> {
                val resolver = receiver as y3.j_2
                val request = input as y3.b0_2
                resolver.a(y3.b0_2(null, request.b, request.c, request.d, request.e)).value
            }
        }
    }
}
