/*
 * Packs up to four untyped slots and an integer selector into one callable, so one class serves as
 * many different zero-argument callbacks for clipboard, payment, checkout, bottom-sheet,
 * list-scroll, navigation, animation and work-foreground actions. Each constructor fills kind and
 * the slots first to fourth. invoke casts the slots back to the types the chosen branch expects,
 * so a caller must store values of exactly those types or the cast throws ClassCastException. Kind
 * 2 returns the result of the StateFlowsKt call, kind 4 returns null, and every other branch
 * returns Unit.
 */
package actions

import app.result.f_2
import app.result.m0_2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.datastore.core.i_2
import androidx.work.impl.foreground.SystemForegroundService
import app.animation.AnimatableLambda
import app.checkout3.AsyncState
import app.checkout3.CouponStatus
import app.checkout3.LoadingSpinner
import app.confirmation.PaymentViewModel
import app.help.HelpScreen
import app.lazylist.ListScrollLambda
import app.navigation.NavigateBack
import app.payment.PaymentSession
import app.payment.PaymentSuspendLambda
import app.paymentintent.PaymentIntentStore
import app.sheet.SheetStateLambda
import cart2.CartEntry
import cart2.EntrySelected
import cart2.SheetDismissed
import com.quarera.core.model.product.ProductDomainModel
import com.stripe.android.paymentsheet.verticalmode.t_2
import com.stripe.android.uicore.utils.StateFlowsKt
import dc.e_2
import g8.b_2
import app.dispatch2.g_2
import i8.j_2
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.ui6.n4_2
import app.ui6.o4_2
import rx.k_2
import u1.w0_2
import z.c_2
import z.g1_2
import z7.n
import z7.w_2

/**
 * Zero-argument action whose behaviour is selected by [kind].
 */
class ActionRunner : () -> Any? {
    /**
     * Selects the branch in invoke: values 0 to 11 have their own branches, and any other value
     * falls to the animation-update branch.
     */
    val kind: Int
    /**
     * What each slot holds depends on kind, for example the clipboard label for kind 0 and a
     * callback for kind 10; slots are read-only after construction.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        updater: i8.m_2,
        workSpecId: UUID,
        foregroundInfo: n,
        context: Context
    ) {
        // Fixed to kind 4; the Context goes in fourth because that branch reads it from there.
        kind = 4
        first = updater
        second = workSpecId
        third = foregroundInfo
        fourth = context
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 copies second as plain text under the label first to the system
                // clipboard, and only after setPrimaryClip returns sets the Boolean state in third
                // to true.
                val globalState = fourth as Context
                val localState = first as String
                val scope = second as String
                val appState = third as MutableState<Boolean>
                val systemService = globalState.getSystemService("clipboard")
                (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText(localState, scope))
                appState.value = true
                Unit
            }

            1 -> {
                // Kind 1 resets the payment intent and clears the payment service before launching
                // the view-model coroutine with first, then calls the callback in third without
                // waiting for that coroutine.
                val returnType = fourth as PaymentSession
                val modifier = second as PaymentViewModel
                val parentTypes = third as () -> Any?
                val parentName = first as String
                (returnType.intentStore as PaymentIntentStore).resetPaymentIntent()
                returnType.paymentService.clear()
                modifier.scope.launch(block = PaymentSuspendLambda(modifier, parentName, null, 2) as suspend CoroutineScope.() -> Unit)
                parentTypes.invoke()
                Unit
            }

            // Kind 2 passes the three-argument function in fourth and the StateFlows in first,
            // second and third to StateFlowsKt.f and returns its result.
            2 -> StateFlowsKt.f(
                fourth as (Any?, Any?, Any?) -> Any?,
                first as StateFlow<*>,
                second as StateFlow<*>,
                third as StateFlow<*>
            )

            3 -> {
                // Kind 3 calls n2.m_2.a on fourth first, hides the spinner only when the coupon
                // status is INVALID, and in every case passes checkoutInfo to the callback in
                // third.
                val field = fourth as n2.m_2
                val sheetController1 = first as AsyncState
                val research = second as LoadingSpinner
                val state = third as (Any?) -> Unit
                n2.m_2.a(field)
                if (sheetController1.couponStatus == CouponStatus.INVALID) {
                    research.hideSpinner()
                }
                state.invoke(sheetController1.checkoutInfo)
                Unit
            }

            4 -> {
                val global = fourth as Context
                val domainModel = first as i8.m_2
                val clipboard = second as UUID
                val state = third as n
                // Kind 4 keys every lookup by the UUID's string form; if the lookup returns null,
                // or the check on its b returns true, it throws IllegalStateException before any
                // foreground work.
                val localState1 = clipboard.toString()
                val workSpec = domainModel.c.b(localState1)
                if (workSpec == null || workSpec.b.a()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val component = domainModel.b as f_2
                // The entry is removed from g and put into f while the lock on k is held; an id
                // that g no longer holds skips the whole block, including the wakelock and the
                // service start.
                synchronized(component.k) {
                    w_2.e().f(f_2.l, "Moving WorkSpec (" + localState1 + ") to the foreground")
                    val selectedWorkQueue = component.g.remove(localState1)
                    if (selectedWorkQueue != null) {
                        // A wakelock is created and acquired only while component.a is still null;
                        // later moves keep the stored one.
                        if (component.a == null) {
                            val wakeLock = j_2.a(component.b)
                            component.a = wakeLock
                            wakeLock.acquire()
                        }
                        component.f.put(localState1, selectedWorkQueue)
                        val keyType = b_2.a(component.b, e_2.q(selectedWorkQueue.a), state)
                        component.b.startForegroundService(keyType)
                    }
                }
                // After the lock is released, an ACTION_NOTIFY intent with the notification id,
                // service type, notification, and the work spec's id and generation goes to
                // SystemForegroundService through startService.
                val domain = e_2.q(workSpec)
                val categoryType = b_2.D
                val localState2 = Intent(global, SystemForegroundService::class.java)
                localState2.action = "ACTION_NOTIFY"
                localState2.putExtra("KEY_NOTIFICATION_ID", state.a)
                localState2.putExtra("KEY_FOREGROUND_SERVICE_TYPE", state.b)
                localState2.putExtra("KEY_NOTIFICATION", state.c)
                localState2.putExtra("KEY_WORKSPEC_ID", domain.a)
                localState2.putExtra("KEY_GENERATION", domain.b)
                global.startService(localState2)
                null
            }

            5 -> {
                // Kinds 5 and 6 launch a sheet coroutine in the scope from fourth and attach a
                // completion handler built from the other slots; invokeOnCompletion runs it
                // whether the job completes, fails or is cancelled.
                val cartService3 = third as k_2
                val modifier = second as (Any?) -> Unit
                val component = first as n4_2
                (fourth as CoroutineScope).launch(block = SheetStateLambda(component, null, 6) as suspend CoroutineScope.() -> Unit)
                    .invokeOnCompletion(g_2(13, modifier, cartService3) as (Throwable?) -> Unit)
                Unit
            }

            6 -> {
                val state = fourth as CoroutineScope
                val handler = first as n4_2
                val loadScopeState = second as w0_2
                val scope = third as MutableState<*>
                state.launch(block = SheetStateLambda(handler, null, 7) as suspend CoroutineScope.() -> Unit)
                    .invokeOnCompletion(i_2(handler, loadScopeState, scope, 29) as (Throwable?) -> Unit)
                Unit
            }

            7 -> {
                val modifier = fourth as n4_2
                val global = first as CoroutineScope
                val localState = second as c_2
                val state = third as () -> Any?
                if (modifier.c() == o4_2.Expanded) {
                    val component = modifier.e.g()
                    val partiallyExpanded = o4_2.PartiallyExpanded
                    // The sheet has an anchor for the partially expanded state.
                    if (component.a.containsKey(partiallyExpanded)) {
                        global.launch(block = AnimatableLambda(localState, null, 28) as suspend CoroutineScope.() -> Unit)
                        global.launch(block = SheetStateLambda(modifier, null, 21) as suspend CoroutineScope.() -> Unit)
                        return Unit
                    }
                }
                // In every other case one sheet coroutine runs and the function in third is
                // wrapped into its completion handler.
                global.launch(block = SheetStateLambda(modifier, null, 22) as suspend CoroutineScope.() -> Unit)
                    .invokeOnCompletion(t_2(9, state) as (Throwable?) -> Unit)
                Unit
            }

            8 -> {
                (fourth as CoroutineScope).launch(block = ListScrollLambda(second as List<*>, third as l0.d0_2, first as String, null, 9) as suspend CoroutineScope.() -> Unit)
                Unit
            }

            9 -> {
                (fourth as CoroutineScope).launch(block = ListScrollLambda(first as List<*>, second as l0.d0_2, third as ProductDomainModel, null, 10) as suspend CoroutineScope.() -> Unit)
                Unit
            }

            10 -> {
                val action = third as MutableState<Boolean>
                val type = fourth as (Any?) -> Unit
                val name = first as (Any?) -> Unit
                val locale = second as CartEntry
                // Kind 10 clears the flag first, then sends SheetDismissed before EntrySelected
                // with the entry's id, so the receiver gets the dismissal before the selection.
                action.value = false
                type.invoke(SheetDismissed)
                name.invoke(EntrySelected(locale.id()))
                Unit
            }

            11 -> {
                val global = fourth as HelpScreen
                val arg = first as j6.c0_2
                val localState = second as (Any?) -> Unit
                val item = third as MutableState<*>
                val item1 = NavigateBack
                // Kind 11 sends NavigateBack only when arg.e() is false; on the Faq destination
                // the function held in item must also return false, so a true result there blocks
                // navigation.
                if (global.destination == HelpScreen.Faq.destination) {
                    if (!((item.value as () -> Any?).invoke() as Boolean) && !arg.e()) {
                        localState.invoke(item1)
                    }
                } else if (!arg.e()) {
                    localState.invoke(item1)
                }
                Unit
            }

            else -> {
                val initial = fourth as Number
                val animationState = first as z.d0_2
                val target = second as Number
                val spec = third as z.c0_2
                // Any other kind rebuilds only when initial or target differs from the stored
                // pair; Number comparison uses equals, so a stored Int 1 and a new Float 1f count
                // as different and trigger a rebuild.
                if (initial != animationState.a || target != animationState.b) {
                    animationState.a = initial
                    animationState.b = target
                    animationState.y = g1_2(spec, animationState.c, initial, target, null)
                    animationState.C.b.value = true
                    animationState.z = false
                    animationState.A = true
                }
                Unit
            }
        }
    }

    /**
     * The parameters start with fourth, so callers pass the slots in the order fourth, first,
     * second, third, then kind.
     */
    constructor(fourth: Any?, first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.fourth = fourth
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Same as the general constructor but types first as String, the type that kinds 0, 1 and 8
     * cast it to.
     */
    constructor(fourth: Any?, second: Any?, third: Any?, first: String, kind: Int) {
        this.kind = kind
        this.fourth = fourth
        this.second = second
        this.third = third
        this.first = first
    }

    constructor(
        action: MutableState<Boolean>,
        type: (Any?) -> Unit,
        name: (Any?) -> Unit,
        locale: CartEntry
    ) {
        // Fixed to kind 10: action goes to third, type to fourth, name to first and locale to
        // second, matching that branch's casts.
        kind = 10
        this.third = action
        this.fourth = type
        this.first = name
        this.second = locale
    }
}
