/*
 * Routes a two-argument call to a branch picked by the integer `kind` stored at construction,
 * acting on the object held in `target`. Each branch casts `target`, `p1` and `p2` to the fixed
 * types it expects, so a dispatcher built with the wrong kind for its target fails with a
 * ClassCastException on its first call. Most branches emit composable content through the `u1.l_2`
 * composer passed as `p1`. Others log crop performance, forward snapshot change sets, combine two
 * rectangles, compare countries or payment methods, or forward a view-holder event. Most kinds
 * return Unit; a few return the computed value to the caller.
 */
package app.lambda

import actions.OwnerAction
import app.design3.AlignmentBottomSheetFragment
import alignment.AlignmentUiState
import analytics.AnalyticsTracker
import android.app.RemoteAction
import android.graphics.RectF
import android.view.View
import android.view.textclassifier.TextClassification
import callbacks.OwnerCallback
import app.colorselection.ColorSelectionBottomSheetDialogFragment
import com.stripe.android.core.model.Country
import com.stripe.android.core.model.CountryUtils
import com.stripe.android.customersheet.util.CustomerSheetUtilsKt
import com.stripe.android.model.PaymentMethod
import common.CommonKt
import app.cropper.GardeViaViewModel
import designer.DesignerItemViewHolder
import designerviews.DesignerItemView
import fonts.FontsAction
import app.font2.FontsBottomSheetFragment
import fonts.FontsScreenKt
import fonts.FontsUiState
import frames.Frame
import hosts.ComposeHost
import j0.z1_2
import java.text.Collator
import labels.LabelItem
import renvilia.RenviLiaAction
import app.renvilia.RenviLiaBottomSheet
import renvilia.RenviLiaCallback
import app.renvilia.RenviLiaKt
import renvilia.RenviLiaStateAction
import models.UiModel
import p2.a0_2
import screens.ScreensKt
import selection.SelectionCallback
import sheets.TextSizeSheetKt
import state.Resource
import tasks.OwnerTask
import textsize.TextSizeAction
import textsize.TextSizeBottomSheetDialogFragment
import textsize.TextSizeUiState
import u1.r2_2
import u1.w1_2
import views.UiModelViewKt

/**
 * Dispatches a lambda invocation on the stored kind.
 */
class LambdaDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The middle Int is dropped, so the two constructors give the same dispatcher for equal
     * `target` and `kind`.
     */
    constructor(target: Any?, ignored: Int, kind: Int) : this(target, kind)

    /**
     * Generic casts such as `List<*>` or `Function1<Any?, Unit>` are unchecked at runtime, so a
     * mismatched element or function type surfaces only later, where the value is used. Kinds 8,
     * 13, 14, 15, 16 and 20 return a computed value. Every other kind returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 to 21 each have their own branch. Any other value, negative ones included, falls
        // to the final `else` branch.
        when (kind) {
            0 -> {
                val owner = target as e1_2
                // The cast only checks the type of `p1`; its value is not used further in this
                // branch.
                p1 as d3.u_2
                owner.e((p2 as o2.b_2).a)
                return Unit
            }
            1 -> {
                val owner = target as r1_2
                val composer = p1 as u1.l_2
                p2 as Int
                // The incoming `p2` Int is type-checked but not forwarded; `u1.q_2.N(1)` is passed
                // in its place.
                owner.a(composer, u1.q_2.N(1))
                return Unit
            }
            2 -> {
                val owner = target as GardeViaViewModel
                val updates = p1 as List<*>
                val total = p2 as Long
                // `sizeI` and `total` hold the same Long, because both come from `p2`.
                val sizeI = p2.toLong()
                val size = updates.size
                // Nothing is computed or logged unless the owner's `trackPerformance` flag is set.
                if (owner.trackPerformance) {
                    try {
                        // Worked example: a total of 900 over 3 updates gives an average of 300.
                        // An empty update list gives 0 rather than dividing by zero.
                        val avg = if (size > 0) sizeI / size else 0L
                        // The cast sits inside the try, so an `analytics` value that is not an
                        // AnalyticsTracker reaches `CommonKt.handleFailure` instead of escaping
                        // the dispatcher.
                        val tracker = owner.analytics as AnalyticsTracker
                        val map = mapOf(
                            Pair("total", total),
                            Pair("avgPerPhoto", avg),
                        )
                        tracker.logger.logEvent("ui_smart_crop_perf", map)
                    } catch (t: Throwable) {
                        CommonKt.handleFailure(t)
                    }
                }
                return Unit
            }
            3 -> {
                val owner = target as LabelItem
                val composer = p1 as u1.l_2
                val changed = p2 as Int
                val composerImpl = composer as u1.p_2
                // The two arguments come from the low bits of `changed`. For example, changed = 2
                // gives (0, false), and changed = 3 gives (1, true). When T returns false, only W
                // runs.
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val modifier = i2.p_2.a
                    val fillModifier = z1_2.d(modifier, 1.0f)
                    val measurePolicy = j0.n.d(i2.d_2.y, false)
                    val density = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val mods = i2.a_2.c(fillModifier, composerImpl)
                    val constructor = j3.g_2.b
                    // The order here is fixed: g0 opens, then either `l(constructor)` when S is
                    // true or q0 otherwise, then the J/z/F calls. The matching `q(true)` below
                    // closes it, and dropping either end unbalances the composer.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    u1.q_2.J(j3.g_2.f, measurePolicy, composerImpl)
                    u1.q_2.J(j3.g_2.e, localMap, composerImpl)
                    u1.q_2.z(composerImpl, density, j3.g_2.g)
                    u1.q_2.F(composerImpl, j3.g_2.h)
                    u1.q_2.J(j3.g_2.d, mods, composerImpl)
                    val text = owner.text
                    // The semantics lambda is built only when Q yields the `u1.k_2.a` sentinel. It
                    // is then stored through n0, so later passes reuse the stored object.
                    var semantics = composerImpl.Q()
                    if (semantics == u1.k_2.a) {
                        semantics = s1.q_2(26)
                        composerImpl.n0(semantics)
                    }
                    // Passes the owner's text with the base modifier combined with the stored
                    // semantics lambda; 48 and 2040 are forwarded unchanged.
                    m8.k_2.a(text, null, m2.g_2.d(modifier, semantics as Function1<Any?, Unit>), null, null, composerImpl, 48, 2040)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            4 -> {
                val owner = target as AlignmentBottomSheetFragment
                val composer = p1 as u1.l_2
                val changed = p2 as Int
                val empty = u1.k_2.a
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // lateinit property, throws while not yet initialized
                    val readOnly = owner.alignmentViewModel
                    // The UI state is read through `ue.b_2.f` and cast to AlignmentUiState; a
                    // different state type throws here.
                    val updatedValue = ue.b_2.f(readOnly.uiState, composerImpl).value as AlignmentUiState
                    val keyModifier = composerImpl.i(owner)
                    var callbackHint = composerImpl.Q()
                    // A callback is rebuilt when i(owner) reports true or when Q returns the
                    // sentinel. Otherwise the previously stored one is reused, so the same
                    // instance reaches AlignmentContent across passes.
                    if (keyModifier || callbackHint == empty) {
                        callbackHint = OwnerCallback(owner, 8)
                        composerImpl.n0(callbackHint)
                    }
                    val function = callbackHint as Function1<Any?, Unit>
                    val keyCamera = composerImpl.i(owner)
                    var internalDispatcher = composerImpl.Q()
                    // Same reuse rule as above, applied to the no-argument action built as
                    // `OwnerAction(owner, 1)`.
                    if (keyCamera || internalDispatcher == empty) {
                        internalDispatcher = OwnerAction(owner, 1)
                        composerImpl.n0(internalDispatcher)
                    }
                    ScreensKt.AlignmentContent(updatedValue, function, internalDispatcher as Function0<Unit>, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            5 -> {
                val owner = target as c2.n
                val channelKey = p1 as Int
                val newChannelId = p2
                // These three type checks are separate `if`s rather than a chain, so a value
                // matching more than one type runs every matching branch, in this order.
                if (newChannelId is u1.h_2) {
                    val updatedValue = newChannelId
                    // `owner.h` is created on first use and kept in the field, so later calls add
                    // to the same object.
                    var counter = owner.h
                    if (counter == null) {
                        counter = w.o0_2()
                        owner.h = counter
                    }
                    counter.j(updatedValue)
                    owner.f.b(updatedValue)
                }
                if (newChannelId is u1.z1_2) {
                    // Forwarded to `owner.e` whenever `p2` is a `u1.z1_2`, independently of the
                    // branch above.
                    owner.e(newChannelId)
                }
                if (newChannelId is u1.r1_2) {
                    newChannelId.e()
                }
                return Unit
            }
            6 -> {
                val owner = target as w1_2
                val changedSet = p1 as Set<*>
                val newSnapshot = p2 as g2.g_2
                var continuation: i10.k_2<Unit>? = null
                // The whole scan of the change set, and the fetch of the continuation, run while
                // holding `owner.c`.
                synchronized(owner.c) {
                    // Changes are collected only when the state held in `owner.u` compares at or
                    // above Idle. Otherwise the set is ignored and no continuation is resumed.
                    if ((owner.u.value as u1.t1_2).compareTo(u1.t1_2.Idle) >= 0) {
                        val filters = owner.h
                        // A `w1.d_2` set is walked directly through its slot arrays. Any other Set
                        // goes through its iterator with the same filtering.
                        when (changedSet) {
                            is w1.d_2<*> -> {
                                val state = changedSet.a
                                val keys = state.b
                                val metadata = state.a
                                // Worked example: a metadata array of 3 Longs gives lastIndex 1,
                                // so groups 0 and 1 are scanned. An array shorter than 2 gives a
                                // negative value and the set is skipped entirely.
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var i = 0
                                    while (true) {
                                        val slot = metadata[i]
                                        // groups whose eight slots are all empty are skipped
                                        val empties = ((slot.inv() shl 7) and slot) and -0x7f7f7f7f7f7f7f80L
                                        var j = i
                                        if (empties != -0x7f7f7f7f7f7f7f80L) {
                                            // For any group before the last, i − lastIndex is
                                            // negative, its inverse is non-negative, and the shift
                                            // yields 0, so limit is 8. At i == lastIndex the
                                            // inverse is −1, the shift yields 1, and limit is 7.
                                            val limit = 8 - ((i - lastIndex).inv() ushr 31)
                                            var k = 0
                                            var bits = slot
                                            while (k < limit) {
                                                // Each metadata Long packs eight one-byte slot
                                                // markers. The low byte is tested, then the value is
                                                // shifted right by 8 for the next slot.
                                                val hash = bits and 0xFFL
                                                // Only slots whose byte is below 128 hold a key.
                                                // Their key sits at index i·8 + k; for example,
                                                // group 2, slot 5 reads keys[21].
                                                if (hash < 128L) {
                                                    val key = keys[(i shl 3) + k]
                                                    // `g2.e0_2` keys are added only when f(1) returns
                                                    // true. Keys of any other type are always added to
                                                    // `owner.h`.
                                                    if (key is g2.e0_2) {
                                                        if (key.f(1)) {
                                                            filters.a(key)
                                                        }
                                                    } else {
                                                        filters.a(key)
                                                    }
                                                }
                                                bits = bits shr 8
                                                k++
                                            }
                                            // Only the last group has limit 7, so the loop ends
                                            // right after scanning it.
                                            if (limit == 8) {
                                                j = i
                                            } else {
                                                break
                                            }
                                        }
                                        // Also ends the loop when the last group was skipped as
                                        // fully empty.
                                        if (j == lastIndex) {
                                            break
                                        }
                                        i = j + 1
                                    }
                                }
                            }
                            else -> {
                                val changeIterator = changedSet.iterator()
                                while (changeIterator.hasNext()) {
                                    val item = changeIterator.next()
                                    if (item is g2.e0_2) {
                                        if (item.f(1)) {
                                            filters.a(item)
                                        }
                                    } else {
                                        filters.a(item)
                                    }
                                }
                            }
                        }
                        // The continuation is taken inside the lock but resumed below, after the
                        // lock is released, so code run on resumption does not run while `owner.c`
                        // is held.
                        continuation = owner.y()
                    }
                }
                // A null continuation, from the state check failing or from `owner.y()` returning
                // null, resumes nothing.
                continuation?.resumeWith(Result.success(Unit))
                return Unit
            }
            7 -> {
                val owner = target as k10.h_2<Any?>
                val changedSet = p1 as Set<*>
                val secondary = p2 as g2.g_2
                // Uses the same slot walk as kind 6, but stops at the first qualifying key and
                // passes the whole set to `owner.i` exactly once.
                when (changedSet) {
                    is w1.d_2<*> -> {
                        val state = changedSet.a
                        val keys = state.b
                        val metadata = state.a
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                val slot = metadata[i]
                                // groups whose eight slots are all empty are skipped
                                val empties = ((slot.inv() shl 7) and slot) and -0x7f7f7f7f7f7f7f80L
                                var j = i
                                if (empties != -0x7f7f7f7f7f7f7f80L) {
                                    val limit = 8 - ((i - lastIndex).inv() ushr 31)
                                    var k = 0
                                    var bits = slot
                                    while (k < limit) {
                                        val hash = bits and 0xFFL
                                        if (hash < 128L) {
                                            val key = keys[(i shl 3) + k]
                                            if (key is g2.e0_2) {
                                                // The flag tested here is 4, where kind 6 tests 1.
                                                // Keys of any other type trigger the call
                                                // unconditionally.
                                                if (key.f(4)) {
                                                    owner.i(changedSet)
                                                    return Unit
                                                }
                                            } else {
                                                owner.i(changedSet)
                                                return Unit
                                            }
                                        }
                                        bits = bits shr 8
                                        k++
                                    }
                                    if (limit == 8) {
                                        j = i
                                    } else {
                                        break
                                    }
                                }
                                if (j == lastIndex) {
                                    break
                                }
                                i = j + 1
                            }
                        }
                        // Reached when no key qualified; `owner.i` is then never called.
                        return Unit
                    }
                    else -> {
                        val changeIterator = changedSet.iterator()
                        while (changeIterator.hasNext()) {
                            val item = changeIterator.next()
                            if (item is g2.e0_2) {
                                if (item.f(4)) {
                                    owner.i(changedSet)
                                    return Unit
                                }
                            } else {
                                owner.i(changedSet)
                                return Unit
                            }
                        }
                        // An empty set, or one holding only `g2.e0_2` items whose f(4) is false,
                        // ends here without calling `owner.i`.
                        return Unit
                    }
                }
            }
            8 -> {
                val owner = target as q2.d_2
                val left = p1 as RectF
                val right = p2 as RectF
                // Both rectangles are converted through `a0_2.G` before being combined.
                val cropRect = a0_2.G(left)
                val candidateRect = a0_2.G(right)
                // When `owner.a` equals 8, the result is `cropRect.j(candidateRect)`. For any
                // other value it is `candidateRect.a(cropRect.c())`. The result is returned to the
                // caller instead of Unit.
                val result = when (owner.a) {
                    8 -> {
                        cropRect.j(candidateRect)
                    }
                    else -> {
                        candidateRect.a(cropRect.c())
                    }
                }
                return result
            }
            9 -> {
                val owner = target as ColorSelectionBottomSheetDialogFragment
                val composer = p1 as u1.l_2
                val changed = p2 as Int
                val empty = u1.k_2.a
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // lateinit property, throws while not yet initialized
                    val textColorSelctionViewModel = owner.textColorSelectionViewModel
                    val keyUri = composerImpl.i(owner)
                    var storeModule = composerImpl.Q()
                    // Same reuse rule as the other sheets: the callback is rebuilt only when
                    // i(owner) reports true or Q returns the sentinel.
                    if (keyUri || storeModule == empty) {
                        storeModule = OwnerCallback(owner, 16)
                        composerImpl.n0(storeModule)
                    }
                    val function = storeModule as Function1<Any?, Unit>
                    val keyModule = composerImpl.i(owner)
                    var retrofitConfig = composerImpl.Q()
                    if (keyModule || retrofitConfig == empty) {
                        retrofitConfig = OwnerAction(owner, 2)
                        composerImpl.n0(retrofitConfig)
                    }
                    // The view model itself, not a collected state, is handed to
                    // TextColorSelection, together with the stored callback and action.
                    CommonKt.TextColorSelection(0, textColorSelctionViewModel, function, retrofitConfig as Function0<Unit>, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            10 -> {
                val owner = target as FontsBottomSheetFragment
                val composer = p1 as u1.l_2
                val changed = p2 as Int
                val empty = u1.k_2.a
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // lateinit property, throws while not yet initialized
                    val viewModel = owner.viewModel
                    // The state is read through `u1.q_2.o` and its value is cast to FontsUiState.
                    // A mismatched value throws at that cast.
                    val state: r2_2<*> = u1.q_2.o(viewModel.uiState, composerImpl)
                    val height = owner.height
                    val fillAlpha = state.value as FontsUiState
                    val keyKey = composerImpl.i(owner)
                    var keyFn = composerImpl.Q()
                    if (keyKey || keyFn == empty) {
                        keyFn = OwnerCallback(owner, 19)
                        composerImpl.n0(keyFn)
                    }
                    val colorKey = keyFn as Function1<Any?, Unit>
                    val keyColor = composerImpl.i(owner)
                    var colorFn = composerImpl.Q()
                    if (keyColor || colorFn == empty) {
                        colorFn = FontsAction(owner, 0)
                        composerImpl.n0(colorFn)
                    }
                    val colorLabelFn = colorFn as Function0<Unit>
                    val keyLabel = composerImpl.i(owner)
                    var labelFn = composerImpl.Q()
                    if (keyLabel || labelFn == empty) {
                        labelFn = FontsAction(owner, 1)
                        composerImpl.n0(labelFn)
                    }
                    val labelGetter = labelFn as Function0<Unit>
                    // `owner.height` is read on each pass and passed as-is, alongside the two
                    // stored FontsAction instances (0 and 1).
                    FontsScreenKt.FontsScreen(height, fillAlpha, colorKey, colorLabelFn, labelGetter, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            11 -> {
                // The target is only type-checked; HostContent receives none of its state.
                target as ComposeHost
                val composer = p1 as u1.l_2
                val changed = p2 as Int
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    ScreensKt.HostContent(null, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            12 -> {
                val owner = target as RenviLiaBottomSheet
                // The delegate is read before the T check, so it is fetched even on passes that
                // end in W.
                val columnsDelegate = owner.columnsDelegate
                val composer = p1 as u1.l_2
                val changed = p2 as Int
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // lateinit property, throws while not yet initialized
                    val viewModel = owner.renviLiaBottomSheetViewModel
                    val imagesState: r2_2<*> = u1.q_2.o(viewModel.images, composerImpl)
                    // The expanded flag is created with false only when Q returns the sentinel.
                    // There is no owner key, so the flag keeps its value across passes.
                    var expandedValue = composerImpl.Q()
                    val empty = u1.k_2.a
                    if (expandedValue == empty) {
                        expandedValue = u1.q_2.C(false)
                        composerImpl.n0(expandedValue)
                    }
                    val expanded = expandedValue as u1.x0_2<Boolean>
                    val haptics = composerImpl.k(k3.k1.l) as y2.a_2
                    // A null image list fails the `== true` test and takes the gallery branch with
                    // an empty list. Only a non-null empty list shows EmptyGallery.
                    val images = (imagesState.value as Resource).dataOrNull() as List<*>?
                    if (images?.isEmpty() == true) {
                        // Each branch opens with its own c0 key and closes with q(false), keeping
                        // the two layouts apart in the composer.
                        composerImpl.c0(2118175490)
                        // The post happens only when `dismissOnEmpty` is set and both the sheet
                        // view and `bottomSheet` are non-null; OwnerTask 28 then runs later on
                        // that view.
                        if (owner.dismissOnEmpty) {
                            val view: View? = owner.sheetView
                            if (view != null && owner.bottomSheet != null) {
                                view.post(OwnerTask(owner, 28))
                            }
                        }
                        // The column count comes from the third delegated property, so that
                        // property must hold a Number.
                        val columns = (columnsDelegate.getValue(owner, RenviLiaBottomSheet.delegatedProperties[2]) as Number).toInt()
                        val keyFirst = composerImpl.i(owner)
                        var firstFn = composerImpl.Q()
                        if (keyFirst || firstFn == empty) {
                            firstFn = RenviLiaAction(owner, 2)
                            composerImpl.n0(firstFn)
                        }
                        val firstAction = firstFn as Function0<Unit>
                        val keySecond = composerImpl.i(owner)
                        var secondFn = composerImpl.Q()
                        if (keySecond || secondFn == empty) {
                            secondFn = RenviLiaAction(owner, 3)
                            composerImpl.n0(secondFn)
                        }
                        RenviLiaKt.EmptyGallery(columns, 0, firstAction, secondFn as Function0<Unit>, null, composerImpl)
                        composerImpl.q(false)
                    } else {
                        composerImpl.c0(2118550404)
                        val columns = (columnsDelegate.getValue(owner, RenviLiaBottomSheet.delegatedProperties[2]) as Number).toInt()
                        val isExpanded: Boolean = expanded.value
                        val currentImages = (imagesState.value as Resource).dataOrNull() as List<*>?
                        val items = currentImages ?: emptyList<Any?>()
                        val keySelect = composerImpl.i(owner)
                        var selectFn = composerImpl.Q()
                        if (keySelect || selectFn == empty) {
                            selectFn = RenviLiaCallback(owner, 1)
                            composerImpl.n0(selectFn)
                        }
                        val selectCallback = selectFn as Function1<Any?, Unit>
                        val keyToggle = composerImpl.i(owner)
                        var toggleFn = composerImpl.Q()
                        if (keyToggle || toggleFn == empty) {
                            toggleFn = RenviLiaCallback(owner, 2)
                            composerImpl.n0(toggleFn)
                        }
                        val toggleCallback = toggleFn as Function1<Any?, Unit>
                        // `or` is not short-circuiting, so both i calls run on every pass. A
                        // change to either the haptics object or the owner rebuilds the long-press
                        // callback.
                        val keyLongPress = composerImpl.i(haptics) or composerImpl.i(owner)
                        var longPressFn = composerImpl.Q()
                        if (keyLongPress || longPressFn == empty) {
                            longPressFn = SelectionCallback(expanded, haptics, owner, 23)
                            composerImpl.n0(longPressFn)
                        }
                        val longPressCallback = longPressFn as Function1<Any?, Unit>
                        val keyExpand = composerImpl.i(owner)
                        var expandFn = composerImpl.Q()
                        if (keyExpand || expandFn == empty) {
                            // Expand and collapse both receive the shared `expanded` state, so
                            // they act on the same flag that the gallery reads through
                            // `isExpanded`.
                            expandFn = RenviLiaStateAction(expanded, owner, 0)
                            composerImpl.n0(expandFn)
                        }
                        val expandAction = expandFn as Function0<Unit>
                        val keyCollapse = composerImpl.i(owner)
                        var collapseFn = composerImpl.Q()
                        if (keyCollapse || collapseFn == empty) {
                            collapseFn = RenviLiaStateAction(expanded, owner, 1)
                            composerImpl.n0(collapseFn)
                        }
                        val collapseAction = collapseFn as Function0<Unit>
                        val keyFourth = composerImpl.i(owner)
                        var fourthFn = composerImpl.Q()
                        if (keyFourth || fourthFn == empty) {
                            fourthFn = RenviLiaAction(owner, 4)
                            composerImpl.n0(fourthFn)
                        }
                        val fourthAction = fourthFn as Function0<Unit>
                        val keyZero = composerImpl.i(owner)
                        var zeroFn = composerImpl.Q()
                        if (keyZero || zeroFn == empty) {
                            zeroFn = RenviLiaAction(owner, 0)
                            composerImpl.n0(zeroFn)
                        }
                        val zeroAction = zeroFn as Function0<Unit>
                        val keyOne = composerImpl.i(owner)
                        var oneFn = composerImpl.Q()
                        if (keyOne || oneFn == empty) {
                            oneFn = RenviLiaAction(owner, 1)
                            composerImpl.n0(oneFn)
                        }
                        // Arguments are positional, so the order of the callbacks and actions must
                        // match Gallery's parameter list exactly.
                        RenviLiaKt.Gallery(
                            columns, isExpanded, selectCallback, toggleCallback, longPressCallback, expandAction,
                            collapseAction, fourthAction, items, zeroAction, oneFn as Function0<Unit>, composerImpl, 0,
                        )
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            13 -> {
                // Returns whatever `CountryUtils.b` yields for the collator and the two countries.
                return CountryUtils.b(target as Collator, p1 as Country, p2 as Country)
            }
            14 -> {
                val owner = target as v0.d_2
                val composer = p1 as u1.l_2
                p2 as Int
                val composerImpl = composer as u1.p_2
                // The c0/q(false) pair wraps only a read of `owner.b`, which is returned rather
                // than emitted.
                composerImpl.c0(666084174)
                val orgMemberUi = owner.b
                composerImpl.q(false)
                return orgMemberUi
            }
            15 -> {
                val owner = target as TextClassification
                val composer = p1 as u1.l_2
                p2 as Int
                val composerImpl = composer as u1.p_2
                composerImpl.c0(950061013)
                val label: CharSequence? = owner.label
                // A null label becomes the string "null", because Kotlin's toString on a null
                // reference returns that text.
                val text = label.toString()
                composerImpl.q(false)
                return text
            }
            16 -> {
                val owner = target as RemoteAction
                val composer = p1 as u1.l_2
                p2 as Int
                val composerImpl = composer as u1.p_2
                composerImpl.c0(-1376593684)
                // The title is converted to a String before the group is closed and the value is
                // returned.
                val title = owner.title.toString()
                composerImpl.q(false)
                return title
            }
            17 -> {
                val owner = target as UiModel
                val composer = p1 as u1.l_2
                p2 as Int
                // Forwards the composer with `u1.q_2.N(1)` in place of the incoming Int.
                UiModelViewKt.UiModelView(owner, composer, u1.q_2.N(1))
                return Unit
            }
            18 -> {
                val owner = target as TextSizeBottomSheetDialogFragment
                val composer = p1 as u1.l_2
                val changed = p2 as Int
                val empty = u1.k_2.a
                val composerImpl = composer as u1.p_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // lateinit property, throws while not yet initialized
                    val viewModel = owner.textSizeViewModel
                    // Same pattern as the other sheets: `ue.b_2.f` reads the state, its value is
                    // cast to TextSizeUiState, and the callbacks are stored under owner keys.
                    val viewBottomLine = ue.b_2.f(viewModel.uiState, composerImpl).value as TextSizeUiState
                    val keyKey = composerImpl.i(owner)
                    var keyFn = composerImpl.Q()
                    if (keyKey || keyFn == empty) {
                        keyFn = OwnerCallback(owner, 25)
                        composerImpl.n0(keyFn)
                    }
                    val colorKey = keyFn as Function1<Any?, Unit>
                    val keyColor = composerImpl.i(owner)
                    var colorFn = composerImpl.Q()
                    if (keyColor || colorFn == empty) {
                        colorFn = TextSizeAction(owner, 0)
                        composerImpl.n0(colorFn)
                    }
                    val colorLabelFn = colorFn as Function0<Unit>
                    val keyLabel = composerImpl.i(owner)
                    var labelFn = composerImpl.Q()
                    if (keyLabel || labelFn == empty) {
                        labelFn = TextSizeAction(owner, 1)
                        composerImpl.n0(labelFn)
                    }
                    val labelGetter = labelFn as Function0<Unit>
                    TextSizeSheetKt.TextSizeSheet(viewBottomLine, colorKey, colorLabelFn, labelGetter, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            19 -> {
                val owner = target as DesignerItemViewHolder
                val view = p1 as DesignerItemView
                val data = p2 as Frame
                // The frame is logged before the callback runs, so the log line appears even if
                // the callback throws.
                x30.a_2.a.a("DesignerItemViewHolder: onInitialized $data")
                val callback = owner.onInitialized
                // The adapter position is read at call time, so the callback gets the holder's
                // current position rather than one captured when the dispatcher was built.
                val position = owner.adapterPosition
                callback.invoke(view, data, position)
                return Unit
            }
            20 -> {
                val owner = target as PaymentMethod
                val channelId = p1 as PaymentMethod
                val title = p2 as PaymentMethod
                // Passes the target and both arguments, all PaymentMethod, to
                // `CustomerSheetUtilsKt.a` and returns its result.
                return CustomerSheetUtilsKt.a(owner, channelId, title)
            }
            21 -> {
                val owner = target as z.f0_2
                val composer = p1 as u1.l_2
                p2 as Int
                // Like kind 1, the incoming Int is replaced by `u1.q_2.N(1)`.
                owner.a(composer, u1.q_2.N(1))
                return Unit
            }
            else -> {
                val owner = target as zw.b0_2
                val channelName = p1 as String
                val view = p2 as List<String>
                // The String and the list are handed on unchanged to `owner.i.I`.
                owner.i.I(channelName, view)
                return Unit
            }
        }
    }
}
