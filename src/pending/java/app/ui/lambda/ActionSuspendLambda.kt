/*
 * Runs one of several suspend actions chosen by an integer case id, casting the two captured
 * values to whatever types that case needs. The order-history case fetches orders, logs a summary
 * of them and splits them into upcoming and past lists before updating the screen state. The
 * coupon case applies a code and rebuilds the recap state. Other cases forward to DAOs, APIs, flow
 * collectors or embedded content. One case starts a floating action mode on the view's thread,
 * suspends until it completes and then tears it down. Each case returns Unit unless it returns its
 * call's result directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.lambda

import android.os.Looper
import android.view.ActionMode
import app.analytics.orders.OrderHistoryTrackerImpl
import app.cart.recovery.CartRecoveryDao
import app.checkout.email.CheckoutEmailViewModel
import app.checkout3.OrderRecap
import app.checkout3.OrderRecapError
import app.checkout3.OrderRecapState
import app.checkout3.OrderRecapViewModel
import app.checkout.usecase.GetVerifiedOrderUseCase
import app.database.QueryBlock
import app.navigation.NavigatorImpl
import app.order.OrderRecapHelper
import app.payment.PaymentApi
import app.response.ApiError
import app.response.ApiSuccess
import app.template.EmbeddedTemplateContent
import com.quarera.core.model.checkout.CheckoutCustomerInfoDomainModel
import com.quarera.core.model.subscribe.SubscribeDomainModel
import com.quarera.services.analytics.tracker.OrderHistorySummary
import h1.s0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update

/**
 * One suspend lambda that is shared by several actions. [caseId] selects the action,
 * and [receiver] and [argument] are the captured values.
 */
class ActionSuspendLambda(
    private val receiver: Any?,
    private val argument: Any?,
    private val caseId: Int,
) : suspend () -> Any? {

    /**
     * Builds the order-history action; the view model goes into argument, not receiver, because
     * case 0 reads it from there.
     */
    constructor(viewModel: OrderViewModel) : this(null, viewModel, 0)

    /**
     * Each case casts receiver and argument itself, so a caseId paired with the wrong captured
     * types fails with ClassCastException at that cast.
     */
    override suspend fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val vm = argument as OrderViewModel
                val state = vm.mutableState
                // Success with orders logs and splits them, success with no orders checks the
                // stored row count, and an error sets the error state.
                when (val result = vm.repository.fetchOrders()) {
                    is ApiSuccess -> {
                        val orders = result.value.orders
                        if (orders.isNotEmpty()) {
                            // Each order is reduced to its id and status, so the analytics event
                            // carries no other order fields.
                            val summaries = orders.map { OrderHistorySummary(it.id, it.status) }
                            val tracker = vm.tracker as OrderHistoryTrackerImpl
                            tracker.analytics.logEvent(
                                "ui_orderHistory_ordersDataDisplayed",
                                mapOf("orders" to summaries.map { it }),
                            )
                            // The update lambda may run more than once if the state changes
                            // concurrently, and the filtering and sorting are redone on each
                            // attempt.
                            state.update {
                                // Orders whose status the helper counts as pending go to upcoming
                                // and all others go to past, so each order lands in exactly one
                                // list.
                                val upcoming = orders.filter { OrderRecapHelper.isPending(it.status) }
                                    .sortedWith(androidx.recyclerview.widget.q_2(1))
                                val past = orders.filterNot { OrderRecapHelper.isPending(it.status) }
                                    .sortedWith(androidx.recyclerview.widget.q_2(2))
                                OrdersSuccessState(upcoming, past, false, null, null)
                            }
                        } else {
                            // No orders: the stored row count picks the empty state.
                            val database = (vm.navigator as NavigatorImpl).localSource.dao.database
                            // Runs QueryBlock(4) against the database and reads the result as a
                            // number; zero picks the plain empty state, and any other count picks
                            // the variant with content.
                            val count = ge.a_2.I(database, true, false, QueryBlock(4)) as Number
                            if (count.toInt() == 0) {
                                state.update { OrdersEmptyState }
                            } else {
                                state.update { OrdersEmptyWithContentState }
                            }
                        }
                    }
                    is ApiError -> {
                        state.update { OrdersErrorState }
                    }
                }
            }
            1 -> {
                val embedded = receiver as EmbeddedTemplateContent
                // Hands the captured list to the embedded content's widget update.
                embedded.updateWidgets(argument as List<*>)
            }
            2 -> {
                val flowState = receiver as y6.u_2
                val block = argument as Function1<*, *>
                // Returns the flow state's result instead of Unit.
                return flowState.r(false, d7.g_2(flowState, null, block, 0))
            }
            3 -> {
                val recap = receiver as OrderRecapViewModel
                val state = recap.uiState
                // The captured argument is the coupon code passed to the coupon service.
                when (val result = recap.couponService.applyCoupon(argument as String)) {
                    is ApiSuccess -> {
                        val coupon = result.value
                        // Only an OrderRecap state is rebuilt; any other state is kept as is.
                        state.update {
                            if (it is OrderRecap) {
                                // The rebuilt recap clears the coupon on a copy of the checkout
                                // info, stores the returned coupon separately, marks the state
                                // INVALID and passes false.
                                OrderRecap(
                                    it.checkoutInfo.copy(coupon = null),
                                    coupon,
                                    OrderRecapState.INVALID,
                                    false,
                                )
                            } else {
                                it
                            }
                        }
                    }
                    is ApiError -> {
                        // On error the whole state becomes OrderRecapError, whatever it was
                        // before.
                        state.update { OrderRecapError }
                    }
                }
            }
            4 -> {
                val context = receiver as h1.w_2
                s0_2.m(h1.r_2(context, 3), a7.y_2(argument as hy.n, context, null, 24))
            }
            5 -> {
                val dao = receiver as CartRecoveryDao
                // The DAO call's result is dropped, and the action returns Unit.
                dao.fetchCartRecoveryHint(argument as String)
            }
            6 -> {
                val dao = receiver as CartRecoveryDao
                dao.observeCartRecoveryHints(argument as List<*>)
            }
            7 -> {
                val collector = receiver as FlowCollector<Any?>
                val holder = argument as Ref.ObjectRef<Any?>
                // The NULL marker stands for an unset holder and is emitted as a real null; for
                // example, a holder with NULL emits null and one with 5 emits 5, and both end as
                // null afterwards.
                val value = if (holder.element !== NULL) holder.element else null
                collector.emit(value)
                holder.element = null
            }
            8 -> {
                val client = receiver as PaymentApi
                // Returns the payment API result rather than Unit.
                return client.syncCartPayment(argument as String)
            }
            9 -> {
                val context = receiver as h1.w_2
                r1.g_2.e(r1.h_2(context, 3), l6.u_2(argument as hy.n, context, null, 14))
            }
            10 -> {
                val holder = receiver as x0.f_2
                val session = holder.e
                val view = holder.a
                val completion = x0.e_2()
                val request = argument as z0.d_2
                var callback = x0.d_2(completion, x0.b_2(holder, request, 0), x0.b_2(holder, request, 1), view)
                val transform = holder.b
                // A non-null transform may replace the callback; if it returns null, the
                // untransformed callback is kept.
                if (transform != null) {
                    val transformed = transform.invoke(callback) as x0.d_2?
                    if (transformed != null) {
                        callback = transformed
                    }
                }
                // The action mode has to be started on the view's looper thread, so from any other
                // thread the start is posted to the view.
                if (Looper.myLooper() != view.handler?.looper) {
                    // Not on the view's thread: start the action mode from there.
                    var startAction = holder.i
                    // The start runnable is created once and cached in holder.i, so later calls
                    // reuse it and the cleanup can remove it.
                    if (startAction == null) {
                        startAction = a8.e_2(holder, callback, completion, 17)
                        holder.i = startAction
                    }
                    view.post(startAction)
                } else {
                    // If the view does not start an action mode, the action returns Unit at once,
                    // skipping both the wait and the cleanup below.
                    holder.h = view.startActionMode(x0.l_2(callback), ActionMode.TYPE_FLOATING) ?: return Unit
                }
                try {
                    // Suspends until completion finishes; the finally block runs on normal return,
                    // on error and on cancellation.
                    completion.a.d()
                } finally {
                    session.a()
                    // Finishing follows the same thread rule as starting: off the view's thread,
                    // the cached finish runnable in holder.j is posted.
                    if (Looper.myLooper() != view.handler?.looper) {
                        var finishAction = holder.j
                        if (finishAction == null) {
                            finishAction = am.i_2(holder, 29)
                            holder.j = finishAction
                        }
                        view.post(finishAction)
                    } else {
                        holder.h?.finish()
                    }
                    // Removes a start that may still be pending so no action mode opens after
                    // cleanup; holder.h is then cleared.
                    holder.i?.let { view.removeCallbacks(it) }
                    holder.h = null
                }
            }
            11 -> {
                val vm = receiver as CheckoutEmailViewModel
                val tracker = vm.tracker
                // Only the email and phone number of the customer info are passed on, as a
                // subscribe model.
                val model = argument as CheckoutCustomerInfoDomainModel
                (tracker as GetVerifiedOrderUseCase.FetchValue).trackOrderValue.task(
                    SubscribeDomainModel(
                        email = model.email,
                        phoneNumber = model.phoneNumber,
                    )
                )
            }
            else -> {
                // Every caseId outside 0 to 11 lands here.
                val element = argument as z0.b_2
                val holder = (receiver as z0.c_2).c
                try {
                    // The holder points at the element only while its call runs; the finally block
                    // resets it to null even if the call throws.
                    holder.value = element
                    element.b.d()
                } finally {
                    holder.value = null
                }
            }
        }
        // Every case without an early return gives Unit.
        return Unit
    }
}
