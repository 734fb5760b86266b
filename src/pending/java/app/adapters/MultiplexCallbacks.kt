/*
 * Bundles many unrelated callback roles into one class, and its integer kind chooses the branch
 * each role takes. Window insets, collection creation, service resolution and selection layout
 * each switch on kind and use a fallback branch for unlisted values. The remaining methods ignore
 * kind and always behave the same way. Kind is fixed at construction, so one instance always
 * answers each method through the same branch.
 */
package app.adapters

import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.View

import androidx.appcompat.widget.w_2
import androidx.recyclerview.widget.r_2

import app.network3.EventType
import app.network3.LatestOrder
import app.network3.OrderDtoV1
import app.network3.SessionEvent

import collections.InstanceFactory
import collections.LinkedContainer

import com.google.android.gms.internal.measurement.d5_2
import com.google.android.material.textfield.f0_2
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.stripe.android.PaymentsFraudDetectionDataRepositoryFactoryKt
import com.stripe.android.core.frauddetection.FraudDetectionEnabledProvider
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import com.stripe.android.payments.StripeBrowserLauncherActivity
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.view.PaymentAuthWebViewActivity

import common.Callback

import components.ServiceFactory

import core.Provider

import events.Event
import events.EventListener

import executors.SharedExecutor

import insets.InsetsListener
import insets.WindowInsetsState

import java.util.ArrayDeque
import java.util.LinkedHashSet
import java.util.TreeSet
import java.util.concurrent.ScheduledExecutorService

import layout.SelectionState

import providers.PayloadTransformer
import providers.ValueSupplier

import selection.CrossStatus
import selection.SelectionAnchor
import selection.SelectionBoundary
import selection.TextSelection

import tasks.FailureListener

class MultiplexCallbacks constructor(val kind: Int) : ValueSupplier, EventListener, f0_2, FraudDetectionEnabledProvider, InsetsListener, ServiceFactory, FailureListener, PayloadTransformer, Callback, Provider, InstanceFactory {
    /**
     * The LatestOrder form always yields kind 14, which none of the kind switches below lists, so
     * each of them takes its fallback branch.
     */
    constructor(latestOrder: LatestOrder) : this(14)

    override fun applyWindowInsets(v: View, insets: WindowInsetsState): WindowInsetsState {
        // Kinds 4, 5 and 6 each pass the view and insets to a different activity class; every
        // other kind uses PaymentAuthWebViewActivity.
        return when (this.kind) {
            4 -> FinancialConnectionsSheetLiteActivity.h(v, insets)
            5 -> StripeBrowserLauncherActivity.i(v, insets)
            6 -> Stripe3ds2TransactionActivity.j(v, insets)
            else -> PaymentAuthWebViewActivity.l(v, insets)
        }
    }
    /**
     * Always reports disabled, whatever the kind.
     */
    override val isEnabled: Boolean
        get() = false

    override fun apply(event: Any): Any {
        // The event must be a SessionEvent or the cast throws ClassCastException; the logged type
        // is always SESSION_START, and the encoded string is returned as UTF-8 bytes.
        val sessionEvent = event as SessionEvent
        val encoded = OrderDtoV1.encoder.encode(sessionEvent)
        val eventType = EventType.SESSION_START
        Log.d("FirebaseSessions", "Session Event Type: ${eventType.name}")
        return encoded.toByteArray(Charsets.UTF_8)
    }
    override fun onEvent(event: Event) {}

    override fun createCollection(): Any {

        // Kind 26 keeps insertion order without duplicates, 27 keeps elements sorted (so they must
        // be mutually comparable), and 28 gives a double-ended queue; any other kind gets a
        // LinkedContainer built with true.
        return when (this.kind) {
            26 -> LinkedHashSet<Any>()
            27 -> TreeSet<Any>()
            28 -> ArrayDeque<Any>()
            else -> LinkedContainer(true)
        }
    }

    override fun resolveService(w: w_2): Any? {
        // Kinds 8, 9 and 10 read three different ExecutorsRegistrar members, and the cast throws
        // if a stored value is not a ScheduledExecutorService. Kind 11 returns the shared executor
        // instance, 13 and 16 pass the argument on, and any other kind uses
        // FirebaseSessionsRegistrar's fallback.
        return when (this.kind) {
            8 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            9 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
            10 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
            11 -> {
                ExecutorsRegistrar.a
                SharedExecutor.INSTANCE
            }
            13 -> FirebaseInstallationsRegistrar.a(w)
            16 -> FirebaseSessionsRegistrar.b(w)
            else -> FirebaseSessionsRegistrar.a(w)
        }
    }

    /**
     * Plain errors are dropped, while settings errors below are logged at error level with the
     * exception attached.
     */
    override fun onError(e: Exception) {}

    override fun onSettingsError(e: Exception) {
        val _this = "FirebaseCrashlytics"
        val msg = "Error fetching settings."
        Log.e(_this, msg, e)
    }
    fun computeLayout(state: SelectionState): TextSelection? {

        // Kinds 19 and 20 build a selection from two values read through the state's info and mark
        // it crossed only for CrossStatus.CROSSED; 20 then passes that selection on together with
        // the state. Kinds 21 and 22 differ only in the boundary they request, and any other kind
        // adjusts the previous selection.
        when (this.kind) {
            19 -> {
                val layoutHelper = state.info as r_2
                return TextSelection(layoutHelper.c(layoutHelper.b), layoutHelper.c(layoutHelper.c), state.crossStatus() == CrossStatus.CROSSED)
            }
            20 -> {
                val layoutHelper = state.info as r_2
                return d5_2
                    .r(
                        TextSelection(
                            layoutHelper.c(layoutHelper.b),
                            layoutHelper.c(layoutHelper.c),
                            state.crossStatus() == CrossStatus.CROSSED
                        ), state
                    )
            }
            21 -> {
                return d5_2.k(state, SelectionBoundary.PRIMARY)
            }
            22 -> {
                return d5_2.k(state, SelectionBoundary.SECONDARY)
            }
            else -> {
                // The cast requires previousSelection to be a TextSelection or null; with none,
                // the primary-boundary result is returned as is.
                var withLayout = state.previousSelection as TextSelection?
                if (withLayout == null) {
                    withLayout = d5_2.k(state, SelectionBoundary.PRIMARY)
                } else {
                    var b: SelectionAnchor = withLayout.end
                    var a: SelectionAnchor = withLayout.start
                    val layoutHelper = state.info as r_2
                    val onEdge: SelectionAnchor
                    val offEdge: SelectionAnchor
                    // Only the anchor of the handle being moved is recomputed
                    if (state.isStartHandle) {
                        onEdge = d5_2.l(state, layoutHelper, a)
                        offEdge = b
                        b = a
                        a = onEdge
                    } else {
                        offEdge = d5_2.l(state, layoutHelper, b)
                        onEdge = offEdge
                    }
                    // An unchanged anchor returns the previous selection untouched. For the start
                    // handle, b now holds the old start and offEdge the old end; for the end
                    // handle, b is the old end and offEdge the new end.
                    if (onEdge != b) {
                        // Because && binds tighter than ||, a collapsed selection counts as
                        // crossed only when its start lies after its end, e.g. start offset 7 with
                        // end offset 5.
                        val f = state.crossStatus() == CrossStatus.CROSSED || state.crossStatus() == CrossStatus.COLLAPSED && a.offset > offEdge.offset
                        withLayout = d5_2.r(TextSelection(a, offEdge, f), state)
                    }
                }
                return withLayout
            }
        }
    }

    override fun provideFraudDetectionEnabled(): Boolean {
        // The result comes straight from PaymentsFraudDetectionDataRepositoryFactoryKt and does
        // not depend on kind.
        return PaymentsFraudDetectionDataRepositoryFactoryKt.a()
    }

    override fun get(): Any {
        // The result is true only on SDK 34 when the probe copy fails; every other level returns
        // false without creating any bitmap.
        var z = false
        val str = "GainmapWorkaroundCalc"
        // On API 34 a failed copy to a hardware bitmap means the workaround is needed
        if (Build.VERSION.SDK_INT == 34) {
            // A 1x1 ALPHA_8 bitmap is enough to probe a HARDWARE copy, and both bitmaps are
            // recycled once the check is done.
            val createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
            val copy = createBitmap.copy(Bitmap.Config.HARDWARE, false)
            createBitmap.recycle()
            if (copy == null) {
                z = true
            }
            // Level 2 is Log.VERBOSE, so the result is logged only when verbose logging is enabled
            // for this tag.
            if (Log.isLoggable(str, 2)) {
                Log.v(str, "calculateNeedsGainmapDecodeWorkaround=$z")
            }
            copy?.recycle()
        }
        return z
    }
}
