/*
 * Runs one of many unrelated callbacks behind a single Function1, choosing the behaviour from
 * switchId on each invoke. The two captured values are fixed at construction; each call casts
 * them, and the input, to the types its branch expects, so a value of the wrong type makes the
 * cast throw. Branches 0 to 28 each have their own body, and any other switchId falls through to
 * the last branch. Most branches return Unit; branch 4 returns a newly built object, and branch 28
 * returns a resolved font result or throws when none can be built.
 */
package app.dispatch3

import app.gallery3.ActionHandler
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.binding.DesignerBinding
import app.cart3.CartSyncCoroutine
import cart.CartViewModel
import checkout.CartItemsState
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.features.gallery.screens.albums.AlbumsState
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import controls.EffectControl
import cropper.CropOverlay
import app.cropper.ItemState
import app.cropper.GardeViaSuccessState
import app.cropper.SelectEffectControl
import app.cropper.UpdateCropFrame
import app.designer.callbacks.DesignerActionHandler
import designer.DesignerErrorAction
import designer.SliderControl
import editor.TextLayerState
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import app.coroutines2.ContinuationBlock
import keys.KeyLambda
import kotlin.jvm.functions.Function1
import layers.LayerError
import layers.LayerErrorType
import lists.ContentTypeLambda
import app.debugmenu.ItemContent
import productlist.ProductContentTypeLambda
import products.SelectProductState
import app.confirmation.SuspendActionLambda
import validation.ValidationResult
import analytics.AnalyticsService

/**
 * Shared [Function1] implementation; [switchId] selects which behaviour runs on the captured values.
 */
class SwitchingFunction1(
    @JvmField val switchId: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds the switchId 5 variant, placing text in capturedFirst and interaction in
     * capturedSecond so they match the casts branch 5 makes; the state argument is not stored.
     */
    constructor(state: s0.r1_2, text: u3.e_2, interaction: s0.y0_2) : this(5, text, interaction)

    /**
     * Each call reads switchId afresh, but switchId and both captured values are constructor
     * fields, so one instance always runs the same branch on the same captured values.
     */
    override fun invoke(input: Any?): Any? {
        when (switchId) {
            0 -> {
                val target = capturedFirst as p2.a0_2
                val provider = capturedSecond as p1.e6_2
                p2.a0_2.l(input as r2.d_2, target, provider.a())
                return Unit
            }
            1 -> {
                val current = capturedFirst as z3.v_2
                val onChange = capturedSecond as Function1<Any?, Any?>
                val next = input as z3.v_2
                // Compares with equals, so onChange runs only when the incoming value differs from
                // the captured one; an equal value is dropped with no call.
                if (current != next) {
                    onChange.invoke(next)
                }
                return Unit
            }
            2 -> {
                val fieldState = capturedFirst as s0.x0_2
                val brush = capturedSecond as p2.p_2
                val drawScope = input as j3.k0_2
                drawScope.a()
                // Both state values are cast to Boolean, so drawing happens when either flag is
                // true; a null value in either state makes the cast throw before the check
                // completes.
                if (fieldState.s.value as Boolean || fieldState.t.value as Boolean) {
                    r2.d_2.H(drawScope, brush, 0L, 0L, 0.0f, null, 0, 126)
                }
                return Unit
            }
            3 -> {
                val items = capturedFirst as List<*>
                val holder = capturedSecond as p1.z4
                val scope = input as h3.r1_2
                // When o returns null, no pairs are placed and the branch returns Unit with the
                // scope untouched.
                val pairs = s0.s0_2.o(items, holder.b as hy.a_2)
                if (pairs != null) {
                    val size = pairs.size
                    // Each offset lambda is invoked only here, at placement time, and a missing
                    // lambda places its line at 0L.
                    for (i in 0 until size) {
                        val pair = pairs[i] as rx.k_2
                        val line = pair.a as h3.s1_2
                        val offset = pair.b as hy.a_2?
                        h3.r1_2.j(scope, line, if (offset != null) (offset.invoke() as i4.j_2).a else 0L)
                    }
                }
                return Unit
            }
            4 -> {
                val intState = capturedFirst as u1.x0_2
                val coroutineScope = capturedSecond as h0.l_2
                // Unlike most branches, this returns the new object instead of Unit, so callers of
                // this variant use the return value.
                return cw.c_2(13, intState, coroutineScope)
            }
            5 -> {
                val text = capturedFirst as u3.e_2
                val interactions = (capturedSecond as s0.y0_2).b
                val scope = input as s0.b1_2
                val annotation = text.a as u3.v_2
                // The styles form a chain: the base style, when present, takes the focused style
                // through c, that result takes the hovered style, and that result takes the
                // pressed style. Bits 1, 2 and 4 of h() each enable one stage, so h() returning 5
                // enables the focused and pressed stages and leaves the hovered slot null.
                val baseStyle = annotation.b()?.a
                // Merge the link styles that apply to the current interaction flags.
                var focusedStyle: u3.o0_2? = if ((interactions.h() and 1) != 0) annotation.b()?.b else null
                if (baseStyle != null) {
                    focusedStyle = baseStyle.c(focusedStyle)
                }
                var hoveredStyle: u3.o0_2? = if ((interactions.h() and 2) != 0) annotation.b()?.c else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.c(hoveredStyle)
                }
                val pressedStyle: u3.o0_2? = if ((interactions.h() and 4) != 0) annotation.b()?.d else null
                // When neither hovered nor any earlier style exists, the pressed style alone,
                // possibly null, becomes mergedStyle.
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.c(pressedStyle) else pressedStyle
                val reference = kotlin.jvm.internal.w_2()
                // scope.b is replaced on each call with the value d builds from the text and
                // merged style, so the latest interaction flags decide what it holds.
                scope.b = scope.a.d(`in`.w_2(reference, text, mergedStyle, 17))
                return Unit
            }
            6 -> {
                val controller = capturedFirst as s0.r1_2
                val range = capturedSecond as u3.e_2
                val layerScope = input as p2.b0_2
                val layoutKey = controller.b
                val layoutState = controller.a
                val current = layoutState.value as u3.t0_2?
                var path: p2.g_2? = null
                // The clip is built only when controller.b equals the key of the layout held now;
                // if the key differs or no layout exists, path stays null and the layer below is
                // left unchanged.
                if (layoutKey == (if (current != null) current.a.a else null)) {
                    val layout = layoutState.value as u3.t0_2?
                    if (layout != null) {
                        val paragraphs = layout.b
                        // A null selection from c also leaves path null, so nothing is clipped.
                        val selection = s0.r1_2.c(range, layout)
                        if (selection != null) {
                            val end = selection.c
                            val start = selection.b
                            val selectionPath = layout.i(start, end)
                            val startBox = layout.b(start)
                            // The end index is exclusive, so end minus one is the last selected
                            // offset whose box is measured.
                            val last = end - 1
                            val lastBox = layout.b(last)
                            // If d gives the same value for start and last, the left edge is the
                            // smaller left of the two boxes; otherwise it is 0, so the shape
                            // starts at the left edge. For example, boxes at left 40 and 12 with
                            // equal d values give left 12.
                            val left = if (paragraphs.d(start) == paragraphs.d(last)) Math.min(lastBox.a, startBox.a) else 0.0f
                            val top = startBox.b
                            // The two floats are packed into one Long, left in the upper 32 bits
                            // and top in the lower 32 bits.
                            val leftBits = java.lang.Float.floatToRawIntBits(left).toLong()
                            // Translate by the negated (left, top) offset.
                            selectionPath.j(((java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL) or (leftBits shl 32)) xor 0x8000000080000000UL.toLong())
                            path = selectionPath
                        }
                    }
                }
                // A layer receives the shape and has e(true) called only when a path was built in
                // the steps above.
                val shape = if (path != null) s0.q1_2(path) else null
                if (shape != null) {
                    val layer = layerScope as p2.o0_2
                    layer.r(shape)
                    layer.e(true)
                }
                return Unit
            }
            7 -> {
                val placed = capturedFirst as List<*>?
                val deferred = capturedSecond as List<*>?
                val scope = input as h3.r1_2
                // Placed pairs already carry a fixed offset and are applied first. Deferred pairs
                // follow, and their lambdas run at this point, so they see state as of this call.
                // A null list is skipped.
                if (placed != null) {
                    val size = placed.size
                    for (i in 0 until size) {
                        val pair = placed[i] as rx.k_2
                        h3.r1_2.j(scope, pair.a as h3.s1_2, (pair.b as i4.j_2).a)
                    }
                }
                if (deferred != null) {
                    val size = deferred.size
                    for (i in 0 until size) {
                        val pair = deferred[i] as rx.k_2
                        val line = pair.a as h3.s1_2
                        val offset = pair.b as hy.a_2?
                        h3.r1_2.j(scope, line, if (offset != null) (offset.invoke() as i4.j_2).a else 0L)
                    }
                }
                return Unit
            }
            8 -> {
                val textLayer = capturedFirst as TextLayerState
                val fragment = capturedSecond as DesignerFragment
                val textSize = input as Int
                // The layer takes the new size before the view model hears of it, so anything the
                // view model triggers sees the updated layer.
                textLayer.setTextSize(textSize)
                fragment.textSizeViewModel.onTextSizeChanged(textSize)
                return Unit
            }
            9 -> {
                val validation = capturedFirst as ValidationResult
                val fragment = capturedSecond as DesignerFragment
                val designerBinding = input as DesignerBinding
                val container: View = designerBinding.container
                // Only pages that have errors are kept, and the first such page drives the
                // message. When no page has errors, the error views stay as they were.
                val pagesWithErrors = validation.pages.filter { !it.errors.isEmpty() }
                val firstPage = pagesWithErrors.firstOrNull { !it.errors.isEmpty() }
                if (firstPage != null) {
                    val errors = firstPage.errors
                    // The type is TEXT_OUT_OF_BOUNDS whenever y0 yields a non-null LayerError for
                    // this page; otherwise it stays null and the log branch below runs.
                    val errorType = if (sx.n.y0(errors) as LayerError? != null) {
                        LayerErrorType.TEXT_OUT_OF_BOUNDS
                    } else {
                        null
                    }
                    val firstError = sx.n.y0(errors) as LayerError?
                    val layerId = firstError?.layer?.id()
                    val pageIndex = firstPage.pageIndex
                    if (errorType != null) {
                        when (errorType) {
                            LayerErrorType.TEXT_OUT_OF_BOUNDS -> {
                                // If the erroring page is the one the pager shows now, the message
                                // names the product kind. Otherwise it names the page number,
                                // one-based, so pageIndex 2 shows as 3.
                                val message = if (pageIndex == designerBinding.pager.currentItem) {
                                    val resources = container.resources
                                    // Only ordinals 0 and 1 of productKind have a text; any other
                                    // ordinal throws NoWhenBranchMatchedException.
                                    val productName = when (fragment.productKind().ordinal) {
                                        0 -> fragment.resources.getString(R.string.catalog_designer_message_card_product)
                                        1 -> fragment.resources.getString(R.string.catalog_designer_message_poster_product)
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                    resources.getString(R.string.catalog_designer_message_out_of_bounds, productName)
                                } else {
                                    container.resources.getString(R.string.catalog_designer_text_out_of_bounds, (pageIndex + 1).toString())
                                }
                                val buttonLabel = container.resources.getString(R.string.catalog_designer_text_out_of_bounds_button_label)
                                designerBinding.errorMessage.text = message
                                val button: TextView = designerBinding.errorButton
                                button.text = buttonLabel
                                // The click listener is replaced on each call, so it holds the
                                // page, layer and error type of the latest validation.
                                button.setOnClickListener(DesignerActionHandler(designerBinding, pageIndex, fragment, layerId, errorType))
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else {
                        // Both outcomes with no error pass the same text to x30.a_2.a.a and leave
                        // the error message, button and listener as they were.
                        x30.a_2.a.a("no error found")
                    }
                } else {
                    x30.a_2.a.a("no error found")
                }
                return Unit
            }
            10 -> {
                val fragment = capturedFirst as DesignerFragment
                val onDone = capturedSecond as hy.a_2
                val uri = input as Uri
                // The view model takes the photo before onDone runs, so onDone sees the selection
                // already recorded.
                fragment.renviLiaBottomSheetViewModel.onPhotoSelected(uri)
                onDone.invoke()
                return Unit
            }
            11 -> {
                val fragment = capturedFirst as DesignerFragment
                val control = capturedSecond as SliderControl
                val floatValue = input as Float
                fragment.applySliderValue(control, floatValue)
                return Unit
            }
            12 -> {
                val onError = capturedFirst as DesignerErrorAction
                val onSuccess = capturedSecond as ActionHandler
                // The input is a completion Throwable: null means success and runs onSuccess; any
                // non-null value runs onError, and the Throwable itself is not passed on.
                if ((input as Throwable?) != null) {
                    onError.invoke()
                } else {
                    onSuccess.invoke()
                }
                return Unit
            }
            13 -> {
                val onEvent = capturedFirst as Function1<Any?, Any?>
                val item = capturedSecond as ItemState
                val frame = input as RectF
                val itemId = item.id
                val left = frame.left
                val top = frame.top
                // The RectF edges become an origin plus a size. For example, RectF(10, 20, 110,
                // 70) gives left 10, top 20, width 100 and height 50, tagged with the item id.
                val width = frame.width()
                val height = frame.height()
                onEvent.invoke(UpdateCropFrame(left, top, width, height, itemId))
                return Unit
            }
            14 -> {
                val haptics = capturedFirst as y2.a_2
                val onEvent = capturedSecond as Function1<Any?, Any?>
                val control = input as EffectControl
                // The haptic call runs before the event, so feedback happens even if the event
                // handler throws.
                haptics.a(26)
                onEvent.invoke(SelectEffectControl(control))
                return Unit
            }
            15 -> {
                val state = capturedFirst as GardeViaSuccessState
                val alpha = capturedSecond as u1.r2_2
                val graphicsLayer = input as p2.b0_2
                // The alpha state is read only while the overlay is a CropOverlay; any other
                // overlay gives alpha 0.
                val layerAlpha = if (state.overlay is CropOverlay) (alpha.value as Number).toFloat() else 0.0f
                (graphicsLayer as p2.o0_2).b(layerAlpha)
                return Unit
            }
            16 -> {
                val state = capturedFirst as GardeViaSuccessState
                val heightState = capturedSecond as u1.x0_2
                val size = input as i4.l_2
                // While heightLocked is true, size changes are ignored. Otherwise the low 32 bits
                // of size.a go into heightState, so a packed value of (300 shl 32) or 500 stores
                // 500.
                if (!state.heightLocked) {
                    heightState.value = (size.a and 0xffffffffL).toInt()
                }
                return Unit
            }
            17 -> {
                val sizeState = capturedFirst as u1.x0_2
                val positionState = capturedSecond as u1.x0_2
                val coordinates = input as h3.e0_2
                // Both states are written on each call, size first and then the position T gives
                // for 0L, so readers may briefly see the new size with the old position.
                val size = coordinates.s()
                sizeState.value = i4.l_2(size)
                val position = coordinates.T(0L)
                positionState.value = o2.b_2(position)
                return Unit
            }
            18 -> {
                val derivedState = capturedFirst as u1.w_2
                val observer = capturedSecond as w.o0_2?
                derivedState.z(input)
                observer?.a(input)
                return Unit
            }
            19 -> {
                val recomposer = capturedFirst as u1.w1_2
                var cause = capturedSecond as Throwable?
                var error = input as Throwable?
                synchronized(recomposer.c) {
                    if (cause != null) {
                        if (error != null) {
                            // A CancellationException input is dropped, so only a non-cancellation
                            // error reaches f together with the existing cause.
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                y6.v_2.f(cause, error)
                            }
                        }
                    } else {
                        cause = null
                    }
                    // The cause, which may be null, is stored before the run state is set to
                    // ShutDown, so code that reads the state after shutdown also finds the cause.
                    recomposer.e = cause
                    val runState = recomposer.u
                    runState.j(null, u1.t1_2.ShutDown)
                }
                return Unit
            }
            20 -> {
                val success = capturedFirst as AlbumsState.Success
                val onAlbumClick = capturedSecond as Function1<Any?, Any?>
                val gridScope = input as m0.h_2
                // The count, keys, content types and content all read the same albumList, so index
                // i means the same album in each of them.
                val albumList = success.albums
                val keyFactory = u3.j0_2(10)
                val size = albumList.size
                val keyLambda = KeyLambda(2, keyFactory, albumList)
                val contentType = ContentTypeLambda(25, albumList)
                val content = ItemContent(onAlbumClick, albumList, 4)
                gridScope.t(size, keyLambda, contentType, c2.h_2(content, -1942245546, true))
                return Unit
            }
            21 -> {
                val items = capturedFirst as List<*>
                val onItemClick = capturedSecond as Function1<Any?, Any?>
                val rowScope = input as l0.v_2
                // As in the album grid, every lambda captures the same items list, so item count
                // and per-index keys, types and content stay aligned.
                val keyFactory = u3.i0_2(20)
                val size = items.size
                val keyLambda = KeyLambda(5, keyFactory, items)
                val contentType = ContentTypeLambda(27, items)
                val content = ItemContent(onItemClick, items, 5)
                val composable = c2.h_2(content, 802480018, true)
                (rowScope as l0.l_2).t(size, keyLambda, contentType, composable)
                return Unit
            }
            22 -> {
                val heightState = capturedFirst as u1.w0_2
                val widthState = capturedSecond as u1.w0_2
                val coordinates = input as h3.e0_2
                // The low 32 bits of s() become the height and the high 32 bits become the width.
                // For example, (1080 shl 32) or 720 gives width 1080 and height 720.
                val height = (coordinates.s() and 0xffffffffL).toInt()
                (heightState as u1.e1_2).i(height)
                val width = (coordinates.s() shr 32).toInt()
                (widthState as u1.e1_2).i(width)
                return Unit
            }
            23 -> {
                val cartViewModel = capturedFirst as CartViewModel
                val onCleared = capturedSecond as hy.a_2
                // The coroutine starts only when the preceding step finished without a Throwable;
                // on failure onCleared is not scheduled.
                if ((input as Throwable?) == null) {
                    i10.e0_2.z(cartViewModel.scope, cartViewModel.dispatcher, null, SuspendActionLambda(onCleared, null, 8), 2)
                }
                return Unit
            }
            24 -> {
                val cartViewModel = capturedFirst as CartViewModel
                val itemsState = capturedSecond as CartItemsState
                // Same pattern as the previous branch: the item state block launches only on
                // successful completion.
                if ((input as Throwable?) == null) {
                    i10.e0_2.z(cartViewModel.scope, cartViewModel.dispatcher, null, ContinuationBlock(itemsState, null, 20), 2)
                }
                return Unit
            }
            25 -> {
                val cartViewModel = capturedFirst as CartViewModel
                val clearedItems = capturedSecond
                val error = input as Throwable?
                i10.e0_2.z(cartViewModel.scope, cartViewModel.dispatcher, null, CartSyncCoroutine(cartViewModel, clearedItems as List<*>, null), 2)
                // On success, the event records how many items were cleared; for three items the
                // params carry numberOfItems = 3. On failure, only the error message is passed to
                // n.
                if (error == null) {
                    val tracker = cartViewModel.analytics
                    val size = (clearedItems as List<*>).size
                    val service = tracker as AnalyticsService
                    val params = sx.x_2.R(rx.k_2("numberOfItems", size))
                    service.client.logEvent("ui_cart_itemsCleared", params)
                } else {
                    k3.f0_2.n("clearCart: ", error.message, true)
                }
                return Unit
            }
            26 -> {
                val state = capturedFirst as SelectProductState
                val onProductClick = capturedSecond as Function1<Any?, Any?>
                val gridScope = input as m0.h_2
                // The list returned by c1 is the one every item lambda captures, so keys and
                // content follow its order, not the order of state.catalog.products.
                val sortedProducts = sx.n.c1(state.catalog.products, v20.m_2(11))
                val keyFactory = w10.i_2(4)
                val size = sortedProducts.size
                val keyLambda = KeyLambda(8, keyFactory, sortedProducts)
                val contentType = ProductContentTypeLambda(0, sortedProducts)
                val content = ItemContent(onProductClick, sortedProducts, 6)
                gridScope.t(size, keyLambda, contentType, c2.h_2(content, -1117249557, true))
                return Unit
            }
            27 -> {
                val pendingEvent = capturedFirst as androidx.lifecycle.q0_2
                val observer = capturedSecond as androidx.lifecycle.s0_2
                // compareAndSet flips the flag from true to false in one step, so each raised flag
                // lets exactly one value through to the observer, even when calls race; while the
                // flag is false, values are dropped.
                if ((pendingEvent.b as AtomicBoolean).compareAndSet(true, false)) {
                    observer.onChanged(input)
                }
                return Unit
            }
            28 -> {
                val adapter = capturedFirst as y3.j_2
                val request = capturedSecond as y3.b0_2
                val onAsyncCompletion = input as Function1<Any?, Any?>
                val asyncAdapter = adapter.d
                val fontLoader = adapter.a
                val createDefault = adapter.f
                val family = request.a
                var result: Any?
                if (family !is y3.l_2) {
                    result = null
                } else {
                    var fonts: List<*> = family.z
                    val weight = request.b
                    val style = request.c
                    // Pick the fonts matching the requested weight and style, else the closest weight.
                    var matching = ArrayList<Any?>(fonts.size)
                    val fontCount = fonts.size
                    for (i in 0 until fontCount) {
                        val font = fonts[i]
                        // A font matches at first only when its weight equals the requested weight
                        // and the requested style is 0; with any other style, this pass finds
                        // nothing.
                        if ((font as y3.y_2).b == weight && style == 0) {
                            matching.add(font)
                        }
                    }
                    if (matching.isEmpty()) {
                        val styleMatches = ArrayList<Any?>(fonts.size)
                        val styleCount = fonts.size
                        for (i in 0 until styleCount) {
                            val font = fonts[i]
                            // The test looks only at the requested style, so styleMatches holds
                            // every font when style is 0 and none otherwise; in the second case
                            // the full list stays in use.
                            if (style == 0) {
                                styleMatches.add(font)
                            }
                        }
                        if (!styleMatches.isEmpty()) {
                            fonts = styleMatches
                        }
                        // Three weight rules follow, chosen by comparing the requested weight with
                        // y3.r_2.b and y3.r_2.c. Each scan tracks below as the heaviest weight
                        // lighter than the target and above as the lightest weight heavier than
                        // it; an exact match sets both and stops the scan.
                        val comparison = weight.a(y3.r_2.b)
                        val targetWeight = weight.a
                        if (comparison < 0) {
                            val searchCount = fonts.size
                            var below: y3.r_2? = null
                            var above: y3.r_2? = null
                            for (i in 0 until searchCount) {
                                val candidate = (fonts[i] as y3.y_2).b
                                val candidateWeight = candidate.a
                                if (candidateWeight.compareTo(targetWeight) < 0) {
                                    if (below == null || candidateWeight.compareTo(below.a) > 0) {
                                        below = candidate
                                    }
                                } else {
                                    if (candidateWeight.compareTo(targetWeight) <= 0) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || candidateWeight.compareTo(above.a) < 0) {
                                        above = candidate
                                    }
                                }
                            }
                            // This rule prefers the lighter side. Fonts at 300 and 700 with a
                            // target of 400 pick 300, and 700 is used only when nothing lighter
                            // exists.
                            if (below == null) {
                                below = above
                            }
                            // Every font whose weight equals the chosen one is collected, but only
                            // the first is loaded later.
                            matching = ArrayList(fonts.size)
                            val filterCount = fonts.size
                            for (i in 0 until filterCount) {
                                val font = fonts[i]
                                if ((font as y3.y_2).b == below) {
                                    matching.add(font)
                                }
                            }
                        } else {
                            val boldWeight = y3.r_2.c
                            if (weight.a(boldWeight) > 0) {
                                val searchCount = fonts.size
                                var below: y3.r_2? = null
                                var above: y3.r_2? = null
                                for (i in 0 until searchCount) {
                                    val candidate = (fonts[i] as y3.y_2).b
                                    val candidateWeight = candidate.a
                                    if (candidateWeight.compareTo(targetWeight) < 0) {
                                        if (below == null || candidateWeight.compareTo(below.a) > 0) {
                                            below = candidate
                                        }
                                    } else {
                                        if (candidateWeight.compareTo(targetWeight) <= 0) {
                                            below = candidate
                                            above = below
                                            break
                                        }
                                        if (above == null || candidateWeight.compareTo(above.a) < 0) {
                                            above = candidate
                                        }
                                    }
                                }
                                // This rule prefers the heavier side. With 300 and 700 and a
                                // target of 400 it picks 700, and falls back to the lighter one
                                // only when nothing heavier exists.
                                if (above != null) {
                                    below = above
                                }
                                matching = ArrayList(fonts.size)
                                val filterCount = fonts.size
                                for (i in 0 until filterCount) {
                                    val font = fonts[i]
                                    if ((font as y3.y_2).b == below) {
                                        matching.add(font)
                                    }
                                }
                            } else {
                                val searchCount = fonts.size
                                var below: y3.r_2? = null
                                var above: y3.r_2? = null
                                for (i in 0 until searchCount) {
                                    val candidate = (fonts[i] as y3.y_2).b
                                    // In the middle rule, only fonts no heavier than y3.r_2.c are
                                    // considered in this first pass, and the heavier side is
                                    // preferred.
                                    if (candidate.a.compareTo(boldWeight.a) <= 0) {
                                        val candidateWeight = candidate.a
                                        if (candidateWeight.compareTo(targetWeight) < 0) {
                                            if (below == null || candidateWeight.compareTo(below.a) > 0) {
                                                below = candidate
                                            }
                                        } else {
                                            if (candidateWeight.compareTo(targetWeight) <= 0) {
                                                below = candidate
                                                above = below
                                                break
                                            }
                                            if (above == null || candidateWeight.compareTo(above.a) < 0) {
                                                above = candidate
                                            }
                                        }
                                    }
                                }
                                if (above != null) {
                                    below = above
                                }
                                matching = ArrayList(fonts.size)
                                val filterCount = fonts.size
                                for (i in 0 until filterCount) {
                                    val font = fonts[i]
                                    if ((font as y3.y_2).b == below) {
                                        matching.add(font)
                                    }
                                }
                                // If the first pass found nothing, a second pass considers only
                                // fonts at or above y3.r_2.c, again preferring the heavier side.
                                if (matching.isEmpty()) {
                                    val minWeight: y3.r_2? = y3.r_2.c
                                    val retryCount = fonts.size
                                    var retryBelow: y3.r_2? = null
                                    var retryAbove: y3.r_2? = null
                                    for (i in 0 until retryCount) {
                                        val candidate = (fonts[i] as y3.y_2).b
                                        if (minWeight == null || candidate.a.compareTo(minWeight.a) >= 0) {
                                            val candidateWeight = candidate.a
                                            if (candidateWeight.compareTo(targetWeight) < 0) {
                                                if (retryBelow == null || candidateWeight.compareTo(retryBelow.a) > 0) {
                                                    retryBelow = candidate
                                                }
                                            } else {
                                                if (candidateWeight.compareTo(targetWeight) <= 0) {
                                                    retryBelow = candidate
                                                    retryAbove = retryBelow
                                                    break
                                                }
                                                if (retryAbove == null || candidateWeight.compareTo(retryAbove.a) < 0) {
                                                    retryAbove = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (retryAbove != null) {
                                        retryBelow = retryAbove
                                    }
                                    matching = ArrayList(fonts.size)
                                    val retryFilterCount = fonts.size
                                    for (i in 0 until retryFilterCount) {
                                        val font = fonts[i]
                                        if ((font as y3.y_2).b == retryBelow) {
                                            matching.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val cache = asyncAdapter.a
                    val loaded: rx.k_2
                    // An empty match list skips the cache and loading entirely and uses
                    // createDefault.
                    if (matching.size > 0) {
                        val font = matching[0] as y3.y_2
                        val lock = cache.c as sj.b_2
                        var typeface: Any? = null
                        run lookup@{
                            // The lookup tries cache.a and then cache.b under the cache lock;
                            // whichever returns a non-null entry ends the lookup, and that entry's
                            // value, possibly null, is reused without loading.
                            synchronized(lock) {
                                val key = y3.e_2(font)
                                var cached = (cache.a as androidx.recyclerview.widget.s1_2).h(key) as y3.d_2?
                                if (cached == null) {
                                    cached = (cache.b as w.n0_2).g(key) as y3.d_2?
                                }
                                if (cached != null) {
                                    typeface = cached.a
                                    return@lookup
                                }
                            }
                            // Loading runs outside the lock, so two threads can load the same font
                            // at once, and the later store replaces the earlier one. A load that
                            // throws falls back to createDefault for this request.
                            typeface = try {
                                fontLoader.d(font)
                            } catch (e: Exception) {
                                createDefault.invoke(request)
                            }
                            val key = y3.e_2(font)
                            synchronized(cache.c as sj.b_2) {
                                // A null result is recorded in cache.b and a loaded typeface in
                                // cache.a, so later calls for this font skip the loader either
                                // way.
                                if (typeface == null) {
                                    (cache.b as w.n0_2).m(key, y3.d_2(null))
                                } else {
                                    (cache.a as androidx.recyclerview.widget.s1_2).l(key, y3.d_2(typeface))
                                }
                            }
                        }
                        // A null typeface, whether cached or just loaded, is replaced by
                        // createDefault before the adjustment step.
                        val resolved = if (typeface == null) createDefault.invoke(request) else typeface
                        val adjusted = hm.a_2.w(request.d, resolved, font, request.b, request.c)
                        loaded = rx.k_2(null, adjusted)
                    } else {
                        val fallbackTypeface = createDefault.invoke(request)
                        loaded = rx.k_2(null, fallbackTypeface)
                    }
                    val pending = loaded.a as List<*>?
                    val value = loaded.b
                    // Without a pending list, the value is wrapped as a finished result. With one,
                    // an async loader starts in asyncAdapter.b, receives onAsyncCompletion, and
                    // the caller gets y3.c0_2 wrapping that loader.
                    if (pending == null) {
                        result = y3.d0_2(value, true)
                    } else {
                        val asyncCache = asyncAdapter.a
                        val asyncLoader = y3.c_2(pending, value, request, asyncCache, onAsyncCompletion, fontLoader)
                        i10.e0_2.z(asyncAdapter.b, null, i10.c0_2.UNDISPATCHED, p1.r6_2(asyncLoader, null, 14), 1)
                        result = y3.c0_2(asyncLoader)
                    }
                }
                if (result == null) {
                    val resolver = adapter.e.b as y3.x_2
                    val fallbackFamily = request.a
                    val fallbackStyle = request.c
                    val fallbackWeight = request.b
                    // When the family is null or a y3.f_2, the result comes from h with weight and
                    // style. A y3.t_2 family goes through d, and a y3.u_2 family supplies its own
                    // Typeface. Any other family type throws IllegalStateException.
                    val fallback: y3.d0_2? = if (fallbackFamily != null && fallbackFamily !is y3.f_2) {
                        if (fallbackFamily is y3.t_2) {
                            y3.d0_2(resolver.d(fallbackFamily, fallbackWeight, fallbackStyle), true)
                        } else if (fallbackFamily is y3.u_2) {
                            y3.d0_2(fallbackFamily.z.b as Typeface, true)
                        } else {
                            null
                        }
                    } else {
                        y3.d0_2(resolver.h(fallbackWeight, fallbackStyle), true)
                    }
                    if (fallback == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = fallback
                }
                return result
            }
            else -> {
                // Any switchId outside 0 to 28, negative ones included, ends here. The
                // request-keyed entry in executor.c is passed to l with the state when b() is
                // true, and to m otherwise, both under executor.b.
                val executor = capturedFirst as u1.a1_2
                val request = capturedSecond as y3.b0_2
                val loadState = input as y3.e0_2
                synchronized(executor.b as sj.b_2) {
                    if (loadState.b()) {
                        (executor.c as androidx.recyclerview.widget.s1_2).l(request, loadState)
                    } else {
                        (executor.c as androidx.recyclerview.widget.s1_2).m(request)
                    }
                }
                return Unit
            }
        }
    }
}
