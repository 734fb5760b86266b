/*
 * Implements a three-argument function whose behaviour is chosen by `$arity` in one `when`: each
 * branch casts the two captured values and the three call arguments to the types that case
 * expects. Most branches are composable bodies that take the composer from `second` and a change
 * mask from `third`, build their UI only when `composerImpl.T` allows it, call `W()` otherwise,
 * and return Unit. A few branches are plain callbacks (typeface spans, pager snap offsets, route
 * building, designer setup), and two return a modifier built inside a group. Cases 20 to 23
 * forward to private methods, and every other value, including the 24 set by the secondary
 * constructor, renders order details. A `$arity` that does not match the captured or passed types
 * fails at the first cast.
 */
package app.ui.lambda

import actions.ActionButtonViews
import android.graphics.Typeface
import android.text.Spannable
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.binding.DesignerBinding
import blocks.ContentBlock
import blocksui.ContentBlockViews
import cards.CardHeader
import cards.CardItem
import cards.FeatureCard
import cardsui.CardViews
import carousel.CarouselPages
import com.google.android.gms.internal.measurement.z3_2
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.features.gallery.screens.albumdetails.AlbumDetailsState.Success
import com.quarera.pelredor.features.gallery.screens.memorydetails.MemoryDetailsState.Success as MemoryDetailsSuccess
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import components.ComponentViews
import contactui.ContactViews
import app.designer.layers.DesignView
import designitems.DesignItem
import frames.Frame
import gallerygrid.ImageGridViews
import gallerysection.GallerySection
import gallerysection.GallerySectionViews
import itemrows.ItemRowViews
import j0.o1_2
import j0.z1_2
import app.core2.m0_2
import loadstate.LoadStateTexts
import loadstateui.LoadStateViews
import orderdetails.OrderDetailsState
import orderui.OrderDetailsViews
import app.ui6.h6_2
import p2.t0_2
import app.dispatch3.l0_2
import results.Resource
import app.lambda.k1
import theme.AppColors
import theme.AppDimens
import theme.AppShapes
import theme.ColorLocals
import theme.DimenLocals
import theme.ShapeLocals
import u1.r2_2
import u3.o0_2
import u3.x0_2

// Composable lambdas and callbacks, selected by `$arity`, sharing two captured values.
class DispatchingLambda(
    val `$arity`: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Always selects case 24, which no numbered branch matches, so every call falls through to the
     * `else` branch that renders the order details from `catalog` and `onRefresh`.
     */
    constructor(
        catalog: OrderDetailsState,
        onRefresh: Function1<*, *>
    ) : this(24, catalog, onRefresh)

    /**
     * Image grid body for case 20. It fills bits 1–2 of the mask from `g(padding)` when the caller
     * left them clear, builds the content modifier from the padding, and builds two click
     * callbacks with `tn.e_2` (modes 1 and 2). Each callback is taken from `Q()` and rebuilt and
     * stored with `n0` only when `onEvent` or `state` reports a change or the slot still holds
     * `u1.k_2.a`. Example: with third = 0 and `g(padding)` true, changed becomes 4.
     */
    private fun renderAlbumImages(first: Any?, second: Any?, third: Any?): Any {
        val state = capturedFirst as Success
        val onEvent = capturedSecond as Function1<Any?, Any?>
        val padding = first as o1_2
        val composer = second as u1.l_2
        var changed = third as Int
        // Zero in the bits covered by 6 means the caller passed no information about `padding`;
        // the code then sets 4 when `g(padding)` is true and 2 when it is false.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as u1.p_2).g(padding)) 4 else 2)
        }
        val composerImpl = composer as u1.p_2
        // 0x13 keeps bits 0, 1 and 4, so the second argument to `T` is false only when bits 1 and
        // 4 are set and bit 0 is clear: changed = 18 gives false, while 19 or 4 gives true. When
        // `T` returns false, `W()` runs instead of the grid.
        if (composerImpl.T(changed and 1, (changed and 0x13) != 18)) {
            val contentModifier = j0.c_2.A(i2.p_2.a, padding)
            val images = state.images
            val openChanged = composerImpl.g(onEvent) or composerImpl.i(state)
            var rememberedOpen = composerImpl.Q()
            if (openChanged || rememberedOpen === u1.k_2.a) {
                rememberedOpen = tn.e_2(onEvent, state, 1)
                composerImpl.n0(rememberedOpen)
            }
            val onImageClick = rememberedOpen as Function1<Any?, Any?>
            val selectChanged = composerImpl.g(onEvent) or composerImpl.i(state)
            var rememberedSelect = composerImpl.Q()
            if (selectChanged || rememberedSelect === u1.k_2.a) {
                rememberedSelect = tn.e_2(onEvent, state, 2)
                composerImpl.n0(rememberedSelect)
            }
            ImageGridViews.ImageGrid(
                contentModifier,
                images,
                null,
                onImageClick,
                rememberedSelect as Function1<Any?, Any?>,
                composerImpl,
                0,
                4
            )
        } else {
            composerImpl.W()
        }
        return Unit
    }

    /**
     * Case 21 body: `first` is ignored, and the section is rendered with its own `items` and
     * `onEvent`. The 0x11 test keeps bits 0 and 4, so the second argument to `T` is false only for
     * masks with bit 4 set and bit 0 clear, for example 16 but not 17.
     */
    private fun renderItem(first: Any?, second: Any?, third: Any?): Any {
        val section = capturedFirst as GallerySection
        val onEvent = capturedSecond as Function1<Any?, Any?>
        val composer = second as u1.l_2
        val changed = third as Int
        val composerImpl = composer as u1.p_2
        if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
            GallerySectionViews.GallerySectionContent(section, section.items, onEvent, null, composerImpl, 0)
        } else {
            composerImpl.W()
        }
        return Unit
    }

    /**
     * Same flow as `renderAlbumImages`, but for the memory details state; both callbacks are built
     * by `wn.d_2` (modes 1 and 2) instead of `tn.e_2`.
     */
    private fun renderMemoryImages(first: Any?, second: Any?, third: Any?): Any {
        val state = capturedFirst as MemoryDetailsSuccess
        val onEvent = capturedSecond as Function1<Any?, Any?>
        val padding = first as o1_2
        val composer = second as u1.l_2
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as u1.p_2).g(padding)) 4 else 2)
        }
        val composerImpl = composer as u1.p_2
        if (composerImpl.T(changed and 1, (changed and 0x13) != 18)) {
            val contentModifier = j0.c_2.A(i2.p_2.a, padding)
            val images = state.images
            val openChanged = composerImpl.g(onEvent) or composerImpl.i(state)
            var rememberedOpen = composerImpl.Q()
            if (openChanged || rememberedOpen === u1.k_2.a) {
                rememberedOpen = wn.d_2(onEvent, state, 1)
                composerImpl.n0(rememberedOpen)
            }
            val onImageClick = rememberedOpen as Function1<Any?, Any?>
            val selectChanged = composerImpl.g(onEvent) or composerImpl.i(state)
            var rememberedSelect = composerImpl.Q()
            if (selectChanged || rememberedSelect === u1.k_2.a) {
                rememberedSelect = wn.d_2(onEvent, state, 2)
                composerImpl.n0(rememberedSelect)
            }
            ImageGridViews.ImageGrid(
                contentModifier,
                images,
                null,
                onImageClick,
                rememberedSelect as Function1<Any?, Any?>,
                composerImpl,
                0,
                4
            )
        } else {
            composerImpl.W()
        }
        return Unit
    }

    /**
     * Case 23 body. It matches case 0 except that the refreshing flag comes from an
     * `OrderDetailsState`. The indicator gets `refreshState`, `isRefreshing`, the modifier from
     * `scope.a` and the background and accent colours read from `LocalAppColors`.
     */
    private fun renderPullToRefresh(first: Any?, second: Any?, third: Any?): Any {
        val state = capturedFirst as OrderDetailsState
        val refreshState = capturedSecond as s1.r_2
        val scope = first as j0.q_2
        val composer = second as u1.l_2
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as u1.p_2).g(scope)) 4 else 2)
        }
        val composerImpl = composer as u1.p_2
        if (composerImpl.T(changed and 1, (changed and 0x13) != 18)) {
            val alignedModifier = scope.a(i2.p_2.a, i2.d_2.b)
            val isRefreshing = state.isRefreshing
            val colors = ColorLocals.LocalAppColors
            s1.h_2.a.a(
                refreshState,
                isRefreshing,
                alignedModifier,
                (composerImpl.k(colors) as AppColors).background,
                (composerImpl.k(colors) as AppColors).accent,
                0.0f,
                composerImpl,
                0,
                32
            )
        } else {
            composerImpl.W()
        }
        return Unit
    }

    /**
     * Every branch returns from inside the `when`. The three arguments mean different things per
     * case (composer and mask, span bounds, pager floats, route parts or designer objects), so a
     * caller must pass exactly what the selected case casts to.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {

        when (`$arity`) {

            // Pull-to-refresh indicator whose flag comes from a `RefreshUiState`; `scope.a`
            // combines the base modifier with `i2.d_2.b` using the scope passed in `first`.
            0 -> {
                val state = capturedFirst as RefreshUiState
                val refreshState = capturedSecond as s1.r_2
                val scope = first as j0.q_2
                val composer = second as u1.l_2
                var changed = third as Int
                // Same mask handling as in `renderAlbumImages`, keyed on `scope` instead of the
                // padding.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as u1.p_2).g(scope)) 4 else 2)
                }
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 0x13) != 18)) {
                    val alignedModifier = scope.a(i2.p_2.a, i2.d_2.b)
                    val isRefreshing = state.isRefreshing
                    val colors = ColorLocals.LocalAppColors
                    s1.h_2.a.a(
                        refreshState,
                        isRefreshing,
                        alignedModifier,
                        (composerImpl.k(colors) as AppColors).background,
                        (composerImpl.k(colors) as AppColors).accent,
                        0.0f,
                        composerImpl,
                        0,
                        32
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            // Typeface span callback: `first` carries the span's font settings, and `second` and
            // `third` are the start and end offsets in `spannable`. It resolves an Android
            // `Typeface` and attaches it over that range.
            1 -> {

                val spannable = capturedFirst as Spannable

                val typefaceCallback = capturedSecond as c4.c_2

                val spanInfo = first as o0_2
                val start = second as Int
                val end = third as Int

                val family = spanInfo.f
                // Missing settings fall back to fixed defaults: weight to `y3.r_2.z`, style to 0
                // and synthesis to 65535, so the resolver below never receives null for these
                // three.
                val weight = spanInfo.c
                    ?: y3.r_2.z
                val style = spanInfo.d?.a ?: 0
                val synthesis = spanInfo.e?.a
                    ?: 65535

                val intrinsics = typefaceCallback.b as c4.d_2

                // The resolver held in `intrinsics.y` returns either a `y3.d0_2`, whose `a`
                // already is the typeface, or another result, which is wrapped in `rw.c_2`
                // together with the current `intrinsics.D`.
                val result = (intrinsics.y as y3.j_2).b(family, weight, style, synthesis)
                val androidTypeface: Typeface
                if (result !is y3.d0_2) {
                    val tracker = rw.c_2(result, intrinsics.D)
                    // Storing the new wrapper back into `intrinsics.D` means the next span
                    // resolved through the same callback passes this wrapper as its predecessor.
                    intrinsics.D = tracker
                    androidTypeface = tracker.d as Typeface
                } else {
                    androidTypeface = result.a as Typeface
                }

                // Apply the span to the Spannable
                spannable.setSpan(
                    x3.b_2(androidTypeface, 1),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                return Unit
            }

            // Box body: the captured `padding` is applied to the modifier from `z1_2.f(...,
            // 1.0f)`, the box is measured with `j0.n.d(i2.d_2.a, false)`, and the captured
            // `c2.h_2` content is emitted inside it. `first` is not used.
            2 -> {
                val padding = capturedFirst as o1_2
                val content = capturedSecond as c2.h_2
                val composer = second as u1.l_2
                val changed = third as Int
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val boxModifier = j0.c_2.A(z1_2.f(i2.p_2.a, 1.0f), padding)
                    val measurePolicy = j0.n.d(i2.d_2.a, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = i2.a_2.c(boxModifier, composerImpl)
                    val factory = j3.g_2.b
                    // Create or reuse the layout node, then apply policy, locals, key hash and modifier
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    u1.q_2.J(j3.g_2.f, measurePolicy, composerImpl)
                    u1.q_2.J(j3.g_2.e, localMap, composerImpl)
                    u1.q_2.z(composerImpl, compositeKeyHash, j3.g_2.g)
                    u1.q_2.F(composerImpl, j3.g_2.h)
                    u1.q_2.J(j3.g_2.d, materialized, composerImpl)
                    // Unlike cases 15 and 19 and the order branch, no `q(true)` follows the
                    // content here; the content call itself receives `true` as its last argument.
                    fg.d_2.q(0, content, composerImpl, true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            // Content block whose only padding is the theme's `padding`, passed as the fourth
            // value to `j0.c_2.F` with 7 as its last argument; the block receives the flags false
            // and true and the captured `onClick`.
            3 -> {
                val block = capturedFirst as ContentBlock
                val onClick = capturedSecond as Function0<*>
                val composer = second as u1.l_2
                val changed = third as Int
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val bottomPadding = (composerImpl.k(DimenLocals.LocalAppDimens) as AppDimens).padding
                    ContentBlockViews.ContentBlockView(
                        j0.c_2.F(i2.p_2.a, 0.0f, 0.0f, 0.0f, bottomPadding, 7),
                        block,
                        false,
                        true,
                        onClick,
                        composerImpl,
                        3072,
                        4
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            // The `e0.d_2` scope is remembered with no inputs, so the same instance is reused on
            // every pass; only `state` and `content` differ between passes.
            4 -> {
                val content = capturedFirst as Function1<Any?, Any?>
                val state = capturedSecond as e0.c_2
                val composer = second as u1.l_2
                val changed = third as Int
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    var remembered = composerImpl.Q()
                    if (remembered === u1.k_2.a) {
                        remembered = e0.d_2()
                        composerImpl.n0(remembered)
                    }
                    val scope = remembered as e0.d_2
                    // Clearing `scope.a` first means that it holds only what this pass's
                    // `content(scope)` adds; without this, entries from earlier passes would stay
                    // in it.
                    scope.a.clear()
                    content(scope)
                    // `scope.a(...)` runs after `content` has filled the scope, so it receives the
                    // entries built in this pass together with the captured `state`.
                    scope.a(state, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            // Modifier factory, not a body: it makes no skip check, wraps its work in group
            // 759876635, which `q(false)` closes, and returns the modifier produced by
            // `modifierFactory` instead of Unit.
            5 -> {
                val position = capturedFirst as Function0<*>
                val modifierFactory = capturedSecond as Function1<Any?, Any?>
                val composer = second as u1.l_2
                val composerImpl = composer as u1.p_2

                composerImpl.c0(759876635)
                // The state from `u1.q_2.s(position)` is created only when the slot holds
                // `u1.k_2.a`, so later passes reuse the first one.
                var rememberedState = composerImpl.Q()
                if (rememberedState === u1.k_2.a) {
                    rememberedState = u1.q_2.s(position)
                    composerImpl.n0(rememberedState)
                }
                val targetState = rememberedState as r2_2

                // The `z.c_2` value starts from the `o2.b_2` value that `targetState` holds on the
                // first pass; it is remembered without inputs, so it is built once, with
                // `g1.d0_2.b`, `o2.b_2(g1.d0_2.c)` and 8 as its other arguments.
                var rememberedAnimatable = composerImpl.Q()
                if (rememberedAnimatable === u1.k_2.a) {
                    val initialValue = (targetState.value as o2.b_2).a
                    rememberedAnimatable = z.c_2(o2.b_2(initialValue), g1.d0_2.b, o2.b_2(g1.d0_2.c), 8)
                    composerImpl.n0(rememberedAnimatable)
                }
                val animatable = rememberedAnimatable as z.c_2

                // The effect from `a7.y_2` links `targetState` to `animatable`; it is rebuilt only
                // when `animatable` reports a change and is handed to `u1.q_2.f` with `Unit` as
                // the key argument.
                val animatableChanged = composerImpl.i(animatable)
                var effect = composerImpl.Q()
                if (animatableChanged || effect === u1.k_2.a) {
                    effect = a7.y_2(targetState, animatable, null, 22)
                    composerImpl.n0(effect)
                }
                u1.q_2.f(effect as Function2<Any?, Any?, Any?>, Unit, composerImpl)

                // A new `g1.c0_2` provider is made whenever `animatable.c` changes, and
                // `modifierFactory` receives that provider as a `Function0`, so the returned
                // modifier reads the value through it.
                val animatedValue = animatable.c
                val valueChanged = composerImpl.g(animatedValue)
                var provider = composerImpl.Q()
                if (valueChanged || provider === u1.k_2.a) {
                    provider = g1.c0_2(animatedValue, 0)
                    composerImpl.n0(provider)
                }
                val modifier = modifierFactory(provider as Function0<*>) as i2.s
                // Closes the group opened by `c0(759876635)`; it has to run before the return so
                // that the start and end calls stay paired.
                composerImpl.q(false)
                return modifier
            }

            // Content block without a modifier (null, with 5 as the last argument). The click
            // handler comes from `ap.f_2(onSelect, 9)` and is rebuilt only when `onSelect`
            // changes.
            6 -> {
                val block = capturedFirst as ContentBlock
                val onSelect = capturedSecond as Function1<Any?, Any?>
                val composer = second as u1.l_2
                val changed = third as Int
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val callbackChanged = composerImpl.g(onSelect)
                    var onClick = composerImpl.Q()
                    if (callbackChanged || onClick === u1.k_2.a) {
                        onClick = ap.f_2(onSelect, 9)
                        composerImpl.n0(onClick)
                    }
                    ContentBlockViews.ContentBlockView(
                        null,
                        block,
                        false,
                        true,
                        onClick as Function0<*>,
                        composerImpl,
                        3072,
                        5
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            // Action buttons with both captured callbacks. This branch makes no mask check,
            // ignores `first` and `third`, and passes `second` straight through as the composer.
            7 -> {
                val onFirstAction = capturedFirst as Function0<*>
                val onSecondAction = capturedSecond as Function0<*>
                ActionButtonViews.ActionButtons(null, onFirstAction, onSecondAction, second as u1.l_2, 0)
                return Unit
            }

            // Title text: the captured modifier passes through `j0.c_2.D` with 16, and the style
            // fixes the size to `bc.a_2.A(28)`, the weight to 500, the font to the `R.font.inter`
            // resource and the colour to `p2.a0_2.d(4281287766L)`, without reading any theme
            // local.
            8 -> {
                val modifier = capturedFirst as i2.s
                val title = capturedSecond as String
                val composer = second as u1.l_2
                val changed = third as Int
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val paddedModifier = j0.c_2.D(modifier, 16f, 0.0f, 2)
                    val fontSize = bc.a_2.A(28)
                    val fontFamily = o7.h_2.c(f30.c_2.d(R.font.inter))
                    val fontWeight = y3.r_2(500)
                    val color = p2.a0_2.d(4281287766L)
                    h6_2.b(
                        title, paddedModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        x0_2(color, fontSize, fontWeight, fontFamily, 0L, 0, 0, 0L, 16777176),
                        composerImpl, 0, 0, 131068
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            // Feature card with 16 passed to `j0.c_2.F`; every display field of `card` is
            // forwarded unchanged, together with `onClick`.
            9 -> {
                val card = capturedFirst as FeatureCard
                val onClick = capturedSecond as Function0<*>
                val composer = second as u1.l_2
                val changed = third as Int
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val topPadding = j0.c_2.F(i2.p_2.a, 0.0f, 16f, 0.0f, 0.0f, 13)
                    CardViews.FeatureCardView(
                        topPadding,
                        card.title,
                        card.subtitle,
                        card.description,
                        card.image,
                        card.label,
                        card.footer,
                        card.link,
                        onClick,
                        composerImpl,
                        6
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            // Card header with 40 passed to `j0.c_2.F`; only the title, subtitle and image of
            // `header` are used, and `onAction` is forwarded as a two-argument callback.
            10 -> {
                val header = capturedFirst as CardHeader
                val onAction = capturedSecond as Function2<Any?, Any?, Any?>
                val composer = second as u1.l_2
                val changed = third as Int
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    CardViews.CardHeaderView(
                        j0.c_2.F(i2.p_2.a, 0.0f, 40f, 0.0f, 0.0f, 13),
                        header.title,
                        header.subtitle,
                        header.image,
                        onAction,
                        composerImpl,
                        6
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            // Coupon card: the four strings come from fields `b`, `c`, `d` and `y` of the captured
            // `jg.q_2`. Each is cast to a nullable String, so a null field passes through, but a
            // value that is not a String fails the cast.
            11 -> {
                val coupon = capturedFirst as jg.q_2
                val onCopyCoupon = capturedSecond as Function1<Any?, Any?>
                val composer = second as u1.l_2
                val changed = third as Int
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    CardViews.CouponCardView(
                        j0.c_2.F(i2.p_2.a, 0.0f, 40f, 0.0f, 0.0f, 13),
                        coupon.b as String?,
                        coupon.c as String?,
                        coupon.d as String?,
                        coupon.y as String?,
                        onCopyCoupon,
                        composerImpl,
                        6
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            // Item row with `onSelected`; both float arguments are 0 and no modifier is given.
            12 -> {
                val item = capturedFirst as CardItem
                val onSelected = capturedSecond as Function1<Any?, Any?>
                val composer = second as u1.l_2
                val changed = third as Int
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    ItemRowViews.ItemRow(item, onSelected, 0.0f, 0.0f, null, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            // Load state view whose modifier applies the theme padding and then `b0.q_2.g` with
            // the fixed colour `p2.a0_2.d(4294898398L)` and the theme's card shape. The message
            // texts and `onRetry` come from the captures, and the text colour from
            // `textSecondary`.
            13 -> {
                val texts = capturedFirst as LoadStateTexts
                val onRetry = capturedSecond as Function0<*>
                val composer = second as u1.l_2
                val changed = third as Int
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    LoadStateViews.LoadStateView(
                        b0.q_2.g(
                            j0.c_2.B(i2.p_2.a, (composerImpl.k(DimenLocals.LocalAppDimens) as AppDimens).padding),
                            p2.a0_2.d(4294898398L),
                            (composerImpl.k(ShapeLocals.LocalAppShapes) as AppShapes).card
                        ),
                        texts.loadMessage,
                        texts.emptyMessage,
                        texts.loadErrorMessage,
                        (composerImpl.k(ColorLocals.LocalAppColors) as AppColors).textSecondary,
                        onRetry,
                        composerImpl,
                        0
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            // Snap target for a pager fling: `first` is the velocity, `second` a lower bound and
            // `third` the proposed target offset. Case by case below, the result is either the
            // proposed target or the lower bound.
            14 -> {
                val pagerState = capturedFirst as o0.z_2
                val layoutDirection = capturedSecond as i4.m_2
                val velocity = first as Float
                val lowerBound = second as Float
                var targetOffset = third as Float

                // `forward` comes from `z3_2.E(pagerState, velocity)` and is inverted when the
                // layout's orientation is not Vertical and the layout direction is not Ltr.
                var forward = z3_2.E(pagerState, velocity)
                if (pagerState.l().e != f0.m1.Vertical && layoutDirection != i4.m_2.Ltr) {
                    forward = !forward
                }
                val pageSize = pagerState.l().b
                // Offset in pages: `z3_2.r` divided by the page size, guarded so that a page size
                // of 0 gives 0 rather than NaN or infinity. Example: 150 over 100 gives 1.5 with a
                // fraction of 0.5; -130 over 100 gives -1.3 with a fraction of -0.3, because
                // `toInt()` truncates toward zero.
                val pageOffset = if (pageSize == 0) 0.0f else z3_2.r(pagerState) / pageSize
                val fraction = pageOffset - pageOffset.toInt()

                // 0: below the fling threshold, 1: positive velocity, 2: negative velocity
                var flingDirection = 0
                // A velocity whose magnitude is below `pagerState.q.o0(g0.m_2.a)` counts as no
                // fling (0); otherwise a positive velocity gives 1 and any other gives 2.
                if (!(Math.abs(velocity) < pagerState.q.o0(g0.m_2.a))) {
                    flingDirection = if (velocity > 0.0f) 1 else 2
                }
                if (flingDirection == 0) {
                    // Without a fling, three tests run in order. If more than half a page is past
                    // the current page, the lower bound is taken when not moving forward.
                    // Otherwise, if the offset reaches min(threshold, n/2)/n, it is taken when
                    // moving forward. Otherwise the value with the smaller magnitude wins, and a
                    // tie keeps `targetOffset`. Example: fraction 0.7 with forward true keeps
                    // `targetOffset`; with forward false it takes `lowerBound`.
                    val useLowerBound = if (Math.abs(fraction) > 0.5f) {
                        !forward
                    } else if (Math.abs(pageOffset) >= Math.abs(Math.min(pagerState.q.o0(o0.c0_2.a), pagerState.n() / 2.0f) / pagerState.n())) {
                        forward
                    } else {
                        Math.abs(lowerBound) < Math.abs(targetOffset)
                    }
                    if (useLowerBound) {
                        targetOffset = lowerBound
                    }
                } else if (flingDirection != 1) {
                    // A positive fling (1) leaves `targetOffset` as proposed, and a negative fling
                    // (2) takes `lowerBound`.
                    targetOffset = if (flingDirection != 2) 0.0f else lowerBound
                }
                return targetOffset
            }

            // Carousel box: the modifier from `z1_2.f(..., 1.0f)` is passed through `j0.c_2.k`
            // with 0.85, and the box holds the pager from `ge.a_2.a` followed by a page indicator.
            // `first` is not used.
            15 -> {
                val pagerState = capturedFirst as o0.z_2
                val pages = capturedSecond as CarouselPages
                val composer = second as u1.l_2
                val changed = third as Int
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val boxModifier = j0.c_2.k(z1_2.f(i2.p_2.a, 1.0f), 0.85f)
                    val measurePolicy = j0.n.d(i2.d_2.a, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = i2.a_2.c(boxModifier, composerImpl)
                    val factory = j3.g_2.b
                    // Create or reuse the layout node, then apply policy, locals, key hash and modifier
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    u1.q_2.J(j3.g_2.f, measurePolicy, composerImpl)
                    u1.q_2.J(j3.g_2.e, localMap, composerImpl)
                    u1.q_2.z(composerImpl, compositeKeyHash, j3.g_2.g)
                    u1.q_2.F(composerImpl, j3.g_2.h)
                    u1.q_2.J(j3.g_2.d, materialized, composerImpl)
                    // Page content is `c4.c_2(pages, 8)`, passed through `c2.m_2.c` with key
                    // -985459188, so every page is drawn from the captured `CarouselPages`.
                    ge.a_2.a(
                        pagerState, z1_2.d(i2.p_2.a, 1.0f), null, null, 0, 0.0f, null, null, false, null, null, null,
                        c2.m_2.c(-985459188, c4.c_2(pages, 8), composerImpl), composerImpl, 48, 16380
                    )
                    val alignment = i2.d_2.B
                    // The indicator is emitted after the pager inside the same box; it is placed
                    // via `j0.r_2.a.a` with `i2.d_2.B` and receives the same `pagerState`.
                    ComponentViews.PagerIndicator(j0.r_2.a.a(i2.p_2.a, alignment), pagerState, null, composerImpl, 0)
                    // Ends the box started by `g0()`, after both children.
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            // Route builder callback called once per argument: `first` is the argument index,
            // `second` its name and `third` its type. Values come from the captured map and are
            // written into the captured `jg.q_2` builder.
            16 -> {
                val argumentValues = capturedFirst as Map<String, *>
                val builder = capturedSecond as jg.q_2
                val index = first as Int
                val argName = second as String
                val navType = third as m0_2

                // `!!` throws NullPointerException when the map has no entry for `argName`, and
                // the cast requires the entry to be a List.
                val rawValues = argumentValues[argName]!! as List<*>
                // An argument goes into the path only when its type is not a `j6.e_2` and the
                // descriptor's `i(index)` returns false; every other argument goes into the query.
                val paramType = if (navType !is j6.e_2 && !(builder.c as w10.b_2).getDescriptor().i(index)) {
                    p6.f_2.PATH
                } else {
                    p6.f_2.QUERY
                }
                when (paramType) {
                    p6.f_2.PATH -> {
                        // A path argument needs exactly one value; an empty list or a list of two
                        // makes `require` throw IllegalArgumentException.
                        require(rawValues.size == 1) {
                            "Expected one value for argument $argName, found ${rawValues.size}values instead."
                        }
                        // The single value is appended after a slash, so a `builder.d` of "items"
                        // and a value of "42" become "items/42".
                        val value = sx.n.w0(rawValues) as String?
                        builder.d = (builder.d as String?) + "/" + value
                    }

                    p6.f_2.QUERY -> {
                        // Each query value is passed to `builder.g` separately under the same
                        // name, so a list of three adds three entries and an empty list adds none.
                        for (value in rawValues) {
                            builder.g(argName, value as String?)
                        }
                    }
                }
                return Unit
            }

            // Modifier factory for a swipe gesture. Inside group -102778667 it remembers a scope
            // and a coordinates holder, keeps the result of `u1.q_2.H(onEvent)`, and returns a
            // modifier from `d3.m0_2.b` keyed on `stateKey`.
            17 -> {
                val onEvent = capturedFirst as Function1<Any?, Any?>
                val stateKey = capturedSecond as h0.l_2
                val composer = second as u1.l_2
                val composerImpl = composer as u1.p_2

                composerImpl.c0(-102778667)

                // The scope from `u1.q_2.q` and the holder from `u1.q_2.C(null)` are remembered
                // with no inputs, so each is created only on the first pass and shared by the
                // callback and the handler below.
                var rememberedScope = composerImpl.Q()
                if (rememberedScope === u1.k_2.a) {
                    rememberedScope = u1.q_2.q(composerImpl)
                    composerImpl.n0(rememberedScope)
                }
                val coroutineScope = rememberedScope as i10.b0_2

                var rememberedCoordinates = composerImpl.Q()
                if (rememberedCoordinates === u1.k_2.a) {
                    rememberedCoordinates = u1.q_2.C(null)
                    composerImpl.n0(rememberedCoordinates)
                }
                val nodeCoordinates = rememberedCoordinates as u1.x0_2

                // The handler receives this result rather than `onEvent` itself, so it is tracked
                // as an input of the handler below.
                val getUpdatedOnSwipeStart = u1.q_2.H(onEvent, composerImpl)

                // The `l0_2(4, ...)` callback gets the shared holder and `stateKey`; it is rebuilt
                // only when `stateKey` changes and is registered through `u1.q_2.d` with
                // `stateKey` as its key.
                val keyChanged = composerImpl.g(stateKey)
                var updatedSwipeStartCallback = composerImpl.Q()
                if (keyChanged || updatedSwipeStartCallback === u1.k_2.a) {
                    updatedSwipeStartCallback = l0_2(4, nodeCoordinates, stateKey)
                    composerImpl.n0(updatedSwipeStartCallback)
                }
                u1.q_2.d(stateKey, updatedSwipeStartCallback as Function1<Any?, Any?>, composerImpl)

                // The `k1` handler is rebuilt when the scope, `stateKey` or the result of `H`
                // reports a change; the scope is tested with `i` and the other two with `g`.
                val handlerChanged = composerImpl.i(coroutineScope) or composerImpl.g(stateKey) or
                    composerImpl.g(getUpdatedOnSwipeStart)
                var trackGestureFun = composerImpl.Q()
                if (handlerChanged || trackGestureFun === u1.k_2.a) {
                    trackGestureFun = k1(coroutineScope, nodeCoordinates, stateKey, getUpdatedOnSwipeStart)
                    composerImpl.n0(trackGestureFun)
                }

                val modifier = d3.m0_2.b(i2.p_2.a, stateKey, trackGestureFun as PointerInputEventHandler)
                // Closes the group opened by `c0(-102778667)` before the modifier is returned.
                composerImpl.q(false)
                return modifier
            }

            // Designer callback called with a design view, a frame and a design position. It shows
            // the container, logs the frame, looks up the design at that position and hands the
            // work to `i10.e0_2.z`.
            18 -> {
                val binding = capturedFirst as DesignerBinding
                val fragment = capturedSecond as DesignerFragment
                val view = first as DesignView
                val frame = second as Frame
                val index = third as Int

                // The container is made visible and the frame is logged before the lookup, so both
                // happen even when the lookup below throws.
                binding.designerContainer.visibility = View.VISIBLE
                x30.a_2.a.a("DesignerFragment: onInitialized: $frame")

                val designerViewModel = fragment.designerViewModel

                // The design is the first item of the current `designs` resource whose `position`
                // equals `index`. A null resource, null data or no match leaves `selectedDesign`
                // null, and `requireNotNull` then throws IllegalArgumentException.
                val value = designerViewModel.designs.value as Resource?
                val designs = value?.data as List<*>?
                val selectedDesign = designs?.firstOrNull { (it as DesignItem).position == index } as DesignItem?

                requireNotNull(selectedDesign)

                val multipleDesignHelper = fragment.multipleDesignHelper
                val productSize = fragment.productSize
                val fields = selectedDesign.template.fields
                // Receives the helper's scope and dispatcher, null, a `rl.g_2` built from the
                // helper, the index, view, frame, the template's fields and `productSize`, and 2;
                // the branch returns Unit straight after this call.
                i10.e0_2.z(
                    multipleDesignHelper.scope,
                    multipleDesignHelper.dispatcher,
                    null,
                    rl.g_2(multipleDesignHelper, index, view, frame, fields, productSize, null),
                    2
                )
                return Unit
            }

            // Full-width row, with the measure policy from `j0.u_2.a(j0.h_2.c, i2.d_2.H, ...)`,
            // holding one icon-and-text button labelled for adding new products.
            19 -> {
                val onAddProducts = capturedFirst as Function1<Any?, Any?>
                val onNavigate = capturedSecond as Function1<Any?, Any?>
                val composer = second as u1.l_2
                val changed = third as Int
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val rowModifier = z1_2.f(i2.p_2.a, 1.0f)
                    val verticalAlignment = i2.d_2.H
                    val measurePolicy = j0.u_2.a(j0.h_2.c, verticalAlignment, composerImpl, 48)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = i2.a_2.c(rowModifier, composerImpl)
                    val factory = j3.g_2.b
                    // Create or reuse the layout node, then apply policy, locals, key hash and modifier
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    u1.q_2.J(j3.g_2.f, measurePolicy, composerImpl)
                    u1.q_2.J(j3.g_2.e, localMap, composerImpl)
                    u1.q_2.z(composerImpl, compositeKeyHash, j3.g_2.g)
                    u1.q_2.F(composerImpl, j3.g_2.h)
                    u1.q_2.J(j3.g_2.d, materialized, composerImpl)

                    val colors = ColorLocals.LocalAppColors
                    val containerColor = (composerImpl.k(colors) as AppColors).primary
                    val contentColor = (composerImpl.k(colors) as AppColors).onPrimary
                    // The disabled colours are `primary` and `onPrimary` passed through `p2.t_2.b`
                    // with 0.5, while the enabled pair uses them unchanged; all four come from
                    // `LocalAppColors`.
                    val disabledContainerColor = p2.t_2.b((composerImpl.k(colors) as AppColors).primary, 0.5f)
                    val disabledContentColor = p2.t_2.b((composerImpl.k(colors) as AppColors).onPrimary, 0.5f)
                    val buttonColors = p1.a0_2(containerColor, contentColor, disabledContainerColor, disabledContentColor)
                    // The label is resolved from `R.string.cart_add_new_products` through
                    // `com.bumptech.glide.e_2.P` with the composer.
                    val label = com.bumptech.glide.e_2.P(composerImpl, R.string.cart_add_new_products)

                    // Lazily built and cached add-circle icon
                    var icon = le.b_2.b
                    // The icon is held in the static `le.b_2.b`, so the path is built only by the
                    // first pass that finds it null; every later pass, in any instance, reuses the
                    // stored vector.
                    if (icon == null) {
                        // A 24 by 24 vector named Rounded.AddCircleOutline; the path below has
                        // three parts, each closed by `d()`, and is added with the fill
                        // `t0_2(p2.t_2.b)`.
                        val iconBuilder = w2.e_2("Rounded.AddCircleOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = t0_2(p2.t_2.b)
                        val path = h9.c_2(4, false)
                        path.l(12.0f, 7.0f)
                        path.f(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                        path.p(3.0f)
                        path.j(8.0f, 11.0f)
                        path.f(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                        path.n(0.45f, 1.0f, 1.0f, 1.0f)
                        path.i(3.0f)
                        path.p(3.0f)
                        path.f(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                        path.n(1.0f, -0.45f, 1.0f, -1.0f)
                        path.p(-3.0f)
                        path.i(3.0f)
                        path.f(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                        path.n(-0.45f, -1.0f, -1.0f, -1.0f)
                        path.i(-3.0f)
                        path.j(13.0f, 8.0f)
                        path.f(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                        path.d()
                        path.l(12.0f, 2.0f)
                        path.e(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.n(4.48f, 10.0f, 10.0f, 10.0f)
                        path.n(10.0f, -4.48f, 10.0f, -10.0f)
                        path.m(17.52f, 2.0f, 12.0f, 2.0f)
                        path.d()
                        path.l(12.0f, 20.0f)
                        path.f(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                        path.n(3.59f, -8.0f, 8.0f, -8.0f)
                        path.n(8.0f, 3.59f, 8.0f, 8.0f)
                        path.n(-3.59f, 8.0f, -8.0f, 8.0f)
                        path.d()
                        w2.e_2.a(iconBuilder, path.a, fill)
                        // The finished vector is written back to `le.b_2.b` here, which is what
                        // lets the null check above skip the rebuild on later passes.
                        icon = iconBuilder.b()
                        le.b_2.b = icon
                    }

                    // `gp.b_2(onAddProducts, onNavigate, 2)` is rebuilt only when either callback
                    // changes; otherwise the button keeps the stored click lambda.
                    val callbacksChanged = composerImpl.g(onAddProducts) or composerImpl.g(onNavigate)
                    var onClick = composerImpl.Q()
                    if (callbacksChanged || onClick === u1.k_2.a) {
                        onClick = gp.b_2(onAddProducts, onNavigate, 2)
                        composerImpl.n0(onClick)
                    }
                    ComponentViews.IconTextButton(
                        onClick as Function0<*>, null, false, null, buttonColors, null, null, icon, 0.0f, 0.0f,
                        label, null, composerImpl, 0, 24046
                    )
                    // Ends the row opened by `g0()` once the button is in place.
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            // Cases 20 to 23 forward all three arguments to the private bodies above; each casts
            // `capturedFirst` to its own state type, so the captured values must match the chosen
            // number.
            20 -> return renderAlbumImages(first, second, third)
            21 -> return renderItem(first, second, third)
            22 -> return renderMemoryImages(first, second, third)
            23 -> return renderPullToRefresh(first, second, third)
            else -> {
                // Order details column for case 24 and any other unmatched `$arity`. Background,
                // padding and spacing come from the theme, and sections are emitted in a fixed
                // order: header, totals, payment, contact, reorder.
                val state = capturedFirst as OrderDetailsState
                val catalog = state.order

                val onRefresh = capturedSecond as Function1<Any?, Any?>

                val composer = second as u1.l_2
                val changed = third as Int
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // The base modifier goes through `z1_2.f(..., 1.0f)`, then `b0.q_2.v` with the
                    // value from `b0.q_2.u` and true, then `b0.q_2.g` with the theme background
                    // and `p2.a0_2.b`.
                    val backgroundModifier = b0.q_2.g(
                        b0.q_2.v(z1_2.f(i2.p_2.a, 1.0f), b0.q_2.u(composerImpl), true),
                        (composerImpl.k(ColorLocals.LocalAppColors) as AppColors).background,
                        p2.a0_2.b
                    )
                    val dimens = DimenLocals.LocalAppDimens
                    val paddedModifier = j0.c_2.B(backgroundModifier, (composerImpl.k(dimens) as AppDimens).padding)
                    // Children are spaced by the theme's `spacing` through `j0.h_2.g` and aligned
                    // with `i2.d_2.G`.
                    val measurePolicy = j0.u_2.a(
                        j0.h_2.g((composerImpl.k(dimens) as AppDimens).spacing),
                        i2.d_2.G,
                        composerImpl,
                        0
                    )
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = i2.a_2.c(paddedModifier, composerImpl)
                    val factory = j3.g_2.b
                    // Create or reuse the layout node, then apply policy, locals, key hash and modifier
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    u1.q_2.J(j3.g_2.f, measurePolicy, composerImpl)
                    u1.q_2.J(j3.g_2.e, localMap, composerImpl)
                    u1.q_2.z(composerImpl, compositeKeyHash, j3.g_2.g)
                    u1.q_2.F(composerImpl, j3.g_2.h)
                    u1.q_2.J(j3.g_2.d, materialized, composerImpl)

                    // The header is always shown and receives the whole state plus `onRefresh`.
                    OrderDetailsViews.OrderHeader(null, state, onRefresh, composerImpl, 0)

                    val heroImage = catalog.totals

                    // Each optional section opens a group with its own key in both branches and
                    // closes it with `q(false)`, so a group is emitted whether or not the section
                    // is shown; the hidden branch's group stays empty.
                    if (state.showTotals) {
                        composerImpl.c0(-1169493048)
                        // Totals take total, discount and subtotal from `catalog.totals`, plus a
                        // flag that is true only when shipping is above 0; a shipping of 0.0 gives
                        // false.
                        OrderDetailsViews.TotalsSection(
                            null,
                            heroImage.total,
                            heroImage.discount,
                            heroImage.subtotal,
                            heroImage.shipping > 0.0,
                            composerImpl,
                            0
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.c0(-1169208592)
                        composerImpl.q(false)
                    }

                    if (state.showPayment) {
                        composerImpl.c0(-1169149785)
                        // Payment passes the totals figures in a different order and adds the
                        // formatted date, items, number and status, a flag that is true only for a
                        // positive discount, and `onRefresh`.
                        OrderDetailsViews.PaymentSection(
                            null,
                            heroImage.discount,
                            heroImage.subtotal,
                            heroImage.total,
                            catalog.formattedDate(),
                            catalog.items,
                            catalog.number,
                            catalog.status,
                            catalog.totals.discount > 0.0,
                            onRefresh,
                            composerImpl,
                            0
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.c0(-1168649104)
                        composerImpl.q(false)
                    }

                    // The contact text joins first and last name with a space, then joins that
                    // name and the email with a comma and a space; the store address joins street,
                    // city, state and zip with a comma and a space.
                    val detailsList = catalog.customer
                    val deliveryItem = catalog.store

                    val customerName = sx.n.E0(
                        sx.m_2.e0(arrayOf(detailsList.firstName, detailsList.lastName)), " ", null, null, null, 62
                    )
                    val contact = sx.n.E0(
                        sx.m_2.e0(arrayOf(customerName, detailsList.email)), ", ", null, null, null, 62
                    )
                    val storeName = deliveryItem.displayName()
                    val address = deliveryItem.address
                    val addressText = sx.n.E0(
                        sx.m_2.e0(arrayOf(address.street, address.city, address.state, address.zip)),
                        ", ", null, null, null, 62
                    )
                    val storeInfo = Pair(storeName, addressText)

                    // The store name and address are built even when `showStore` is false, but the
                    // section receives the pair only when it is true and null otherwise.
                    ContactViews.ContactSection(
                        null,
                        contact,
                        if (state.showStore) storeInfo else null,
                        onRefresh,
                        composerImpl,
                        0
                    )

                    // Reorder receives the same order details as the payment section, without the
                    // three totals figures.
                    if (state.showReorder) {
                        composerImpl.c0(-1168296727)
                        OrderDetailsViews.ReorderSection(
                            null,
                            catalog.formattedDate(),
                            catalog.items,
                            catalog.number,
                            catalog.status,
                            catalog.totals.discount > 0.0,
                            onRefresh,
                            composerImpl,
                            0
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.c0(-1167982480)
                        composerImpl.q(false)
                    }
                    // Closes the column opened by `g0()` after the last section.
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
        }
    }
}
