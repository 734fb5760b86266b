/*
 * A single zero-argument function object holds three untyped captured values and an integer
 * selector. When invoked, it casts the captures to the types that the selected branch expects and
 * runs that branch. The branches range from plain forwarding to a static helper, through UI state
 * updates and coroutine launches, to writing work progress inside a guarded database block and
 * copying styled text to the clipboard. The captures have no meaning shared across branches, and
 * each branch decides its own. The kind passed at construction must match the captured types, or a
 * ClassCastException is raised at invoke time.
 */
package app.callbacks

import android.content.ClipData
import android.content.Context
import android.graphics.ColorMatrix
import android.net.ConnectivityManager
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.r1_2
import androidx.work.impl.WorkDatabase

import analytics.AnalyticsTracker
import analytics.DefaultAnalyticsTracker

import callbacks.Callback

import com.quarera.pelredor.features.gallery.screens.GalleryEvent.RequestMediaPermission
import com.quarera.pelredor.features.gallery.screens.GalleryState.MediaPermissionDenied
import com.quarera.pelredor.features.gardevia.GardeViaActivity
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import com.stripe.android.core.networking.DefaultStripeNetworkClient
import com.stripe.android.core.networking.StripeRequest
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentelement.WalletButtonsViewClickHandler
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.ui.WalletButtonsContent
import com.stripe.android.paymentsheet.ui.WalletButtonsInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.uicore.utils.StateFlowsKt
import com.stripe.android.view.q_2

import content.ContentEntry
import content.ContentHost

import controllers.SheetController

import app.coroutines2.ContinuationBlock

import f0.g3_2

import factories.Factories

import java.io.File
import java.util.NoSuchElementException
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import l0.d0_2

import options.OptionGroup
import options.OptionItem

import app.ui6.o4_2

import p2.t_2

import permissions.PermissionsState

import preferences.Preferences

import selection.Selection

import sheets.SheetCoroutine

import sources.DataSource

import app.ui.compose2.SnackBarState
import state.TextFieldState2

import system.SettingsLauncher

import app.coroutines.StateMachineCoroutine

import u3.o0_2

import z7.f0_2

/**
 * The fields are read-only, so an instance always takes the same branch. Only the branch that kind
 * selects gives obj0, obj1 and obj2 any meaning.
 */
class DispatchingLambda(
        @JvmField val obj0: Any?,
        @JvmField val obj1: Any?,
        @JvmField val obj2: Any?,
        @JvmField val kind: Int
) : () -> Any? {
    /**
     * Side-effect branches return Unit. Kind 13 returns null, kind 24 returns null when no
     * rectangle is found, and kind 25 returns Boolean TRUE. The forwarding branches return
     * whatever their helper produces.
     */
    override fun invoke(): Any? {
        val unit = Unit
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> {
                val onComplete = obj0 as CompletionCallback
                val callback = obj1 as r1_2
                val stateRef = obj2 as Ref.IntRef
                // The completion callback runs before the counter is touched, so it sees the value
                // from before the decrement.
                onComplete.onComplete()
                val counter: AtomicInteger = callback.d as PackedStateCounter
                val destination = stateRef.element
                var oldValue: Int
                // Decrement only while the state packed into bits 27..30 matches the expected one
                do {
                    // The compare-and-set loop retries only when another thread changes the
                    // counter in between. When the 4-bit field does not match, the same value is
                    // written back, so the loop still exits. Example: for 0x10000005 the field is
                    // (0x10000005 ushr 27) and 0xF = 2, so destination 2 stores 0x10000004.
                    oldValue = counter.get()
                } while (!counter.compareAndSet(oldValue, if (((oldValue ushr 0x1B) and 0xF) == destination) oldValue - 1 else oldValue))
                return unit
            }
            // Kinds 1 to 7 only cast the three captures to the helper's parameter types, forward
            // them in order and return the helper's result.
            1 -> return DefaultStripeNetworkClient.a(obj0 as DefaultStripeNetworkClient, obj1 as StripeRequest, obj2 as File)
            2 -> return WalletButtonsContent.b(obj0 as WalletButtonsContent, obj1 as WalletButtonsInteractor.WalletButton.GooglePay, obj2 as WalletButtonsViewClickHandler)
            3 -> return WalletButtonsContent.h(obj0 as WalletButtonsContent, obj1 as WalletButtonsInteractor.WalletButton.Link, obj2 as WalletButtonsViewClickHandler)
            4 -> return WalletButtonsContent.i(obj0 as WalletButtonsContent, obj1 as WalletButtonsInteractor.WalletButton.ShopPay, obj2 as WalletButtonsViewClickHandler)
            5 -> {
                return DefaultPaymentMethodVerticalLayoutInteractor.Companion.a(
                    obj0 as BaseSheetViewModel,
                    obj1 as PaymentMethodMetadata,
                    obj2 as CustomerStateHolder
                )
            }
            6 -> {
                return ManageScreenUIKt.d(
                    obj0 as State<*>,
                    obj1 as ManageScreenInteractor,
                    obj2 as DisplayableSavedPaymentMethod
                )
            }
            7 -> {
                return StateFlowsKt.b(
                    obj0 as (Any?, Any?) -> Any?,
                    obj1 as StateFlow<*>,
                    obj2 as StateFlow<*>
                )
            }
            8 -> {
                val registered = obj0 as Ref.BooleanRef
                val cm = obj1 as ConnectivityManager
                val callback = obj2 as d8.d_2
                // The flag records whether registration happened. Unregistering a callback that
                // was never registered makes ConnectivityManager throw IllegalArgumentException.
                if (registered.element) {
                    z7.w_2.e().a(d8.l_2.a, "NetworkRequestConstraintController unregister callback")
                    cm.unregisterNetworkCallback(callback)
                }
                return unit
            }
            9 -> {
                val anchorState = obj0 as TextFieldState2
                val newDomain = obj1 as String
                val callback = obj2 as Callback
                val currentText = anchorState.currentText()
                val index = currentText.indexOf("@")
                anchorState.updateText(if (index != -1) currentText.replaceRange(index + 1, currentText.length, newDomain).toString() else currentText)
                // The expanded state is cleared and the callback notified even when the text had
                // no "@".
                anchorState.setExpanded(false)
                callback.call()
                return unit
            }
            10 -> {
                val instance = obj0 as f0.i_2
                val textLayoutInput = obj1 as g3_2
                val viewConfiguration = obj2 as f0.d_2
                val requests = instance.N

                // Requests are taken from the end of the vector. Each one whose bounds are null,
                // or pass the f1 check, is removed and resumed with Unit. The loop stops at an
                // empty vector or at the first request whose bounds fail the check, leaving that
                // request and all earlier ones pending.
                while (true) {
                    val vector = requests.a
                    var size = vector.c
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val bounds = (vector.a[size] as f0.g_2).a.invoke() as o2.c_2?
                    if (bounds != null && !f0.i_2.f1(instance, bounds, 0L, 0L, 3)) {
                        break
                    }
                    val pending = requests.a
                    (pending.k(pending.c - 1) as f0.g_2).b.resumeWith(Result.success(unit))
                }
                // The flag O is cleared only when the current bounds exist and pass the same check
                // used for the queued requests.
                if (instance.O) {
                    val currentSemanticsNode = instance.M.invoke() as o2.c_2?
                    if (currentSemanticsNode != null && f0.i_2.f1(instance, currentSemanticsNode, 0L, 0L, 3)) {
                        instance.O = false
                    }
                }
                // The field e is refreshed after every call, whether or not any request was
                // resumed.
                textLayoutInput.e = f0.i_2.e1(instance, viewConfiguration, 0L)
                return unit
            }
            11 -> {
                val coroutineScope = obj0 as CoroutineScope
                val requester = obj1 as p1.n4_2
                val controller = obj2 as SheetController
                // invokeOnCompletion runs the q_2 handler built from the controller whenever the
                // launched job ends, whether it finishes normally, fails or is cancelled.
                coroutineScope.launch(block = SheetCoroutine(requester, null, 3))
                        .invokeOnCompletion(
                                q_2(
                                        controller,
                                        9
                                ))
                return unit
            }
            12 -> {
                val adapter = obj0 as e20.g_2
                val markerColor = obj1 as e20.o
                val config = obj2 as e20.a_2
                // The non-null assertion raises NullPointerException when the adapter has no b.
                val target = adapter.b!!
                val list = markerColor.a()
                return target.k(config.h.d, list)
            }
            13 -> {
                val updater = obj0 as i8.n
                val workSpecId = obj1 as UUID
                val progress = obj2 as z7.i_2
                val id = workSpecId.toString()
                val logger = z7.w_2.e()
                val tag = i8.n.c
                logger.a(tag, "Updating progress for $workSpecId ($progress)")
                // The b, q and f calls bracket the work. f sits in finally, so it runs on success
                // and on any thrown error.
                val database: WorkDatabase = updater.a
                database.b()
                try {
                    val workSpec = database.x().b(id)
                    // A missing work spec raises IllegalStateException, which the catch below logs
                    // and rethrows.
                    if (workSpec == null) {
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    }
                    // Progress is stored only while the spec is RUNNING. In any other state a
                    // message is logged and nothing is written, but the block still reaches q.
                    if (workSpec.b == f0_2.RUNNING) {
                        val progressEntry = h8.l_2(id, progress)
                        val progressDao = database.w()
                        ge.a_2.G(progressDao.a, false, true, h8.g_2(2, progressDao, progressEntry))
                    } else {
                        z7.w_2.e().h(tag, "Ignoring setProgressAsync(...). WorkSpec ($id) is not in a RUNNING state.")
                    }
                    database.q()
                } catch (e: Throwable) {
                    z7.w_2.e().d(tag, "Error updating Worker progress", e)
                    throw e
                } finally {
                    database.f()
                }
                // This branch returns null instead of Unit.
                return null
            }
            14 -> {
                val activeIndex = obj0 as u1.w0_2
                val onSelected = obj1 as Function1<Any?, Any?>
                val selectedTab = obj2 as Selection
                (activeIndex as u1.e1_2).i(0)
                onSelected.invoke(selectedTab)
                return unit
            }
            15 -> {
                val items = obj0 as n2.m_2
                val onCheckedChange = obj1 as Function1<Any?, Any?>
                val checkedState = obj2 as MutableState<Any?>
                n2.m_2.a(items)
                // The checked value must be a String, or the cast raises ClassCastException after
                // items has already been updated.
                onCheckedChange.invoke(checkedState.value as String)
                return unit
            }
            16 -> {
                val stateMachine = obj0 as SnackBarState
                val permission = obj1 as String
                val permissionStateDelegate = obj2 as MutableState<Any?>
                // The coroutine is launched on the snackbar state's own scope, so its lifetime
                // follows that scope, not the caller's.
                stateMachine.scope.launch(block = StateMachineCoroutine(stateMachine, permission, permissionStateDelegate, null, 27))
                return unit
            }
            17 -> {
                val changeSetter = obj0 as Function1<Any?, Any?>
                val text = obj1 as String
                var annotatedText: CharSequence = text
                val clipboardManager = obj2 as k3.h1_2
                // The setter receives the plain text before any clipboard work, so it is called
                // even if building the annotations fails.
                changeSetter.invoke(annotatedText)
                val annotated = u3.g_2(text)
                val clipboard = (clipboardManager as k3.i_2).a
                var list: List<*> = emptyList<Any?>()
                val spans = annotated.c
                // Each span style is written into a Parcel and attached as a Base64 annotation
                if ((spans ?: list).isNotEmpty()) {
                    val converted = SpannableString(annotatedText)
                    // One Parcel slot is reused. For each span the previous Parcel is recycled and
                    // a fresh one obtained, so each annotation holds only that span's fields.
                    val encoder = p9.d_2(27, false)
                    encoder.b = Parcel.obtain()
                    if (spans != null) {
                        list = spans
                    }
                    for (index in list.indices) {
                        val range = list[index] as u3.e_2
                        val style = range.a as o0_2
                        val start = range.b
                        val end = range.c
                        (encoder.b as Parcel).recycle()
                        encoder.b = Parcel.obtain()
                        val foreground = style.a
                        val background = style.l
                        val lineHeight = style.h
                        val fontSize = style.b
                        val color = foreground.b()
                        val unspecifiedColor = t_2.l
                        if (!t_2.c(color, unspecifiedColor)) {
                            // Each set field is written as a one-byte tag, 1 to 12, followed by
                            // its value. Colors are skipped when they equal t_2.l, sizes when they
                            // equal i4.o.c, and nullable fields when they are null.
                            encoder.j(0x01)
                            encoder.n(style.a.b())
                        }
                        val noFontSize = i4.o.c
                        if (!i4.o.a(fontSize, noFontSize)) {
                            encoder.j(0x02)
                            encoder.l(fontSize)
                        }
                        val fontWeight = style.c
                        if (fontWeight != null) {
                            encoder.j(0x03)
                            (encoder.b as Parcel).writeInt(fontWeight.a)
                        }
                        val fontStyle = style.d
                        if (fontStyle != null) {
                            val styleValue = fontStyle.a
                            encoder.j(0x04)
                            // Font style 1 is written as 1. Any other value, including 0, is
                            // written as 0.
                            encoder.j(when (styleValue) {
                                0 -> 0.toByte()
                                1 -> 1.toByte()
                                else -> 0.toByte()
                            })
                        }
                        val fontSynthesis = style.e
                        if (fontSynthesis != null) {
                            val synthesisValue = fontSynthesis.a
                            encoder.j(0x05)
                            // Synthesis values are remapped as 0 to 0, 65535 to 1, 1 to 2 and 2 to
                            // 3. Any other value becomes 0.
                            encoder.j(when (synthesisValue) {
                                0 -> 0
                                65535 -> 1
                                1 -> 2
                                2 -> 3
                                else -> 0
                            }.toByte())
                        }
                        val fontFamilyName = style.g
                        if (fontFamilyName != null) {
                            encoder.j(6.toByte())
                            (encoder.b as Parcel).writeString(fontFamilyName)
                        }
                        // Line height is compared against the same i4.o.c sentinel used for font
                        // size.
                        if (!i4.o.a(lineHeight, noFontSize)) {
                            encoder.j(7.toByte())
                            encoder.l(lineHeight)
                        }
                        val baselineShift = style.i
                        if (baselineShift != null) {
                            val bValue = baselineShift.a
                            encoder.j(8.toByte())
                            encoder.k(bValue)
                        }
                        val geometricTransform = style.j
                        if (geometricTransform != null) {
                            encoder.j(9.toByte())
                            encoder.k(geometricTransform.a)
                            encoder.k(geometricTransform.b)
                        }
                        if (!t_2.c(background, unspecifiedColor)) {
                            encoder.j(10.toByte())
                            encoder.n(background)
                        }
                        val decoration = style.m
                        if (decoration != null) {
                            encoder.j(11.toByte())
                            (encoder.b as Parcel).writeInt(decoration.a)
                        }
                        val shadow = style.n_2
                        if (shadow != null) {
                            encoder.j(12.toByte())
                            encoder.n(shadow.a)
                            val offsetShadow = shadow.b
                            // The shadow offset Long packs two float bit patterns: the high 32
                            // bits are written first, then the low 32 bits. Example:
                            // 0x3F80000040000000 writes 1.0f then 2.0f.
                            encoder.k(java.lang.Float.intBitsToFloat((offsetShadow shr 32).toInt()))
                            encoder.k(java.lang.Float.intBitsToFloat((offsetShadow and 0xFFFFFFFFL).toInt()))
                            encoder.k(shadow.c)
                        }
                        // The marshalled Parcel bytes are Base64-encoded under a fixed annotation
                        // key. The annotation covers start inclusive to end exclusive and does not
                        // grow when text is inserted at its edges.
                        converted.setSpan(Annotation("androidx.compose.text.SpanStyle", Base64.encodeToString((encoder.b as Parcel).marshall(), Base64.DEFAULT)), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // The SpannableString replaces the plain text only when spans exist. Otherwise
                    // the clipboard gets the original String.
                    annotatedText = converted
                }
                // The clip label is always "plain text", whether or not annotations were attached.
                clipboard.setPrimaryClip(ClipData.newPlainText("plain text", annotatedText))
                return unit
            }
            // Kind 18 forwards its three captures to the factory, like kinds 1 to 7.
            18 -> return Factories.create(obj0 as DataSource, obj1 as Selection, obj2 as Preferences)
            19 -> {
                val previous = obj0 as u1.e0_2
                val callback = obj1 as d0_2
                val currentPage = obj2 as l0.e_2

                val snappedInfoPage = previous.getValue() as l0.l_2
                val targetIndex = callback.e.f.getValue() as ny.g_2
                // Both state reads happen at call time, so the result reflects the snapped page
                // and target as they are now, not as they were when captured.
                val loadedIndices = a3.a_2(targetIndex, snappedInfoPage)
                return l0.m_2(callback, snappedInfoPage, currentPage, loadedIndices)
            }
            20 -> {
                val pagingChange = obj0 as Function1<Any?, Any?>
                val pagingData = obj1 as OptionGroup
                val newPosition = obj2 as u1.w0_2
                // The option at the position's current index is passed on. An index outside the
                // options list raises IndexOutOfBoundsException before the callback runs.
                pagingChange.invoke((pagingData.options[(newPosition as u1.e1_2).h()] as OptionItem).value)
                return unit
            }
            21 -> {
                val repo = obj0 as AnalyticsTracker
                val onComplete = obj1 as () -> Any?
                val cameraState = obj2 as MutableState<Any?>
                // Photo permission ordinals 0, 1 and 2 map to three status strings. Any other
                // ordinal raises NoWhenBranchMatchedException before anything is logged.
                val uploadPhotoClick: String = when ((cameraState.value as PermissionsState).photos.ordinal) {
                    0 -> "authorized_unlimited"
                    1 -> "authorized_partial"
                    2 -> "denied"
                    else -> throw NoWhenBranchMatchedException()
                }
                // The tracker must be the default implementation, or the cast fails after the
                // photo status has been computed.
                val tracker = repo as DefaultAnalyticsTracker
                tracker.logPermissionStatus("photos", "Welcome", uploadPhotoClick)
                val photosState = cameraState.value
                val mediaState = (photosState as PermissionsState).notifications
                // Notification ordinals 0 and 1 map to "authorized" and "denied". Since the photo
                // status is already logged by then, a bad ordinal here throws after that first
                // log.
                val welcomeScreenShow = when (mediaState.ordinal) {
                    0 -> "authorized"
                    1 -> "denied"
                    else -> throw NoWhenBranchMatchedException()
                }
                tracker.logPermissionStatus("notifications", "Welcome", welcomeScreenShow)
                // onComplete runs only after both statuses are logged.
                onComplete.invoke()
                return unit
            }
            22 -> {
                val permissionStateDelegate = obj0 as MutableState<Any?>
                val onSelected = obj1 as MutableState<Any?>
                val selectedTab = obj2 as () -> Any?
                return o0.p_2((permissionStateDelegate.value as hy.o), (onSelected.value as Function1<Any?, Unit>), (selectedTab.invoke() as Number).toInt())
            }
            23 -> {
                val host = obj0 as ContentHost
                val content = obj1 as (Any?, Any?) -> Any?
                return ContentEntry(host.owner, content, obj2)
            }
            24 -> {
                val result = obj0 as p0.i_2
                var localRect: o2.c_2? = null
                // When e1 finds no rectangle, the branch returns null.
                val rect = p0.i_2.e1(result, obj1 as j3.h1_2, obj2 as d3.d_2)
                if (rect != null) {
                    val node = result.I
                    // A position P equal to 0L is treated as "parents not yet placed" and reported
                    // through i0.a_2.c before the conversion goes ahead.
                    if (i4.l_2.b(node.P, 0L)) {
                        i0.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping both sign bits negates the two packed coordinates
                    localRect = rect.l(node.h1(node.P, 0L, rect) xor -0x7fffffff80000000L)
                }
                return localRect
            }
            25 -> {
                val expandableState = obj0 as p1.n4_2
                val coroutineScope = obj1 as CoroutineScope
                val nestedScrollController = obj2 as p1.n4_2
                // The coroutine is launched only when the state's check accepts Expanded. The
                // branch returns TRUE either way.
                if (expandableState.e.c.invoke(o4_2.Expanded) as Boolean) {
                    coroutineScope.launch(block = SheetCoroutine(nestedScrollController, null, 27))
                }
                return java.lang.Boolean.TRUE
            }
            26 -> {
                val navigator = obj0 as p1.s6_2
                val coroutineScope = obj1 as CoroutineScope
                val pendingChangeDelegate = obj2 as MutableState<Any?>
                // Nothing changes unless navigator.b() is true. In that case the coroutine is
                // started before the pending flag is cleared to FALSE.
                if (navigator.b()) {
                    coroutineScope.launch(block = ContinuationBlock(navigator, null, 0x10))
                    pendingChangeDelegate.value = java.lang.Boolean.FALSE
                }
                return unit
            }
            27 -> {
                val eventSink = obj0 as KFunction<*>
                val permissionDeniedState = obj1 as MediaPermissionDenied
                val context = obj2 as Context
                (eventSink as Function1<Any?, Any?>).invoke(RequestMediaPermission)
                if (!permissionDeniedState.canRequestSystemPermission) {
                    SettingsLauncher.openAppSettings(context)
                }
                return unit
            }
            28 -> {
                val activity = obj0 as GardeViaActivity
                val questTitle = obj1 as String
                val screenName = obj2 as String
                // openFrom is read from the activity when the lambda runs, not when it is created.
                val openFrom = activity.openFrom
                return Factories.createForCropper(openFrom, questTitle, screenName)
            }
            else -> {
                // Every kind outside 0 to 28, including negative values, reaches this branch.
                // fragment.P() runs before the color matrix is applied.
                val fragment = obj0 as DesignerFragment
                val type = obj1 as String
                val colorMatrix = obj2 as ColorMatrix
                fragment.P()
                val multipleDesignHelper = fragment.multipleDesignHelper
                multipleDesignHelper.applyColorMatrix(type, colorMatrix)
                return unit
            }
        }
    }
}
