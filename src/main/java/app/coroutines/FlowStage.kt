/*
 * Implements a single flow collector whose emit behaviour is chosen by an integer kind, with three
 * untyped slots (target, state, extra) that each kind casts to its own types. The secondary
 * constructors fix the kind and the slot order for kinds 2, 3, 4 and 7, while the other kinds rely
 * on the primary constructor. Mutable refs passed in as state or extra keep values between
 * successive emit calls, so one instance must serve a single collection. A wrong cast for a kind
 * fails with ClassCastException at the first emit.
 */
package app.coroutines

import androidx.activity.BackEventCompat
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.blocks.SuspendBlock
import app.cart.CartItem
import app.cart3.CartManager
import app.flow7.Outcome
import app.pricing.PriceQuote
import app.pricing.PriceRequest
import app.ui.screens.getUnitPriceForProduct
import app.ui.screens.validateFirstProductCurrency
import app.ui.shop.roundToHundredths
import com.quarera.core.model.product.ProductsDomainModel
import com.quarera.services.order.PlaceOrderUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Flow collector whose behaviour is selected by [kind]; each kind forwards or
 * transforms the emitted value using [target], [state] and [extra].
 */
class FlowStage(
    val target: Any?,
    val state: Any?,
    val extra: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    // Forwards values once the predicate has rejected one of them.
    constructor(
        matched: Ref.BooleanRef,
        collector: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean,
    ) : this(collector, matched, predicate, 3)

    // Forwards the first value and then aborts the upstream flow.
    constructor(
        counter: Ref.IntRef,
        collector: FlowCollector<Any?>,
        marker: Any?,
    ) : this(collector, counter, marker, 4)

    // Skips values whose key is equivalent to the previous one.
    constructor(
        flow: l10.g_2,
        previousKey: Ref.ObjectRef<Any?>,
        collector: FlowCollector<Any?>,
    ) : this(collector, flow, previousKey, 2)

    // Emits into the downstream collector within the given context.
    constructor(
        downstream: FlowCollector<Any?>,
        context: CoroutineContext,
    ) : this(context, n10.b_2.m(context), SuspendBlock(downstream, null, 18), 7)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each branch reads the slots in its own order, so target is not always the downstream
        // collector; in kind 7 it is a coroutine context.
        when (kind) {
            // The emitted value is not read here; the result comes only from state and extra.
            0 -> {
                val collector = target as FlowCollector<Any?>
                val result = ge.a_2.I(state as y6.u_2, true, false, extra as (Any?) -> Any?)
                collector.emit(result)
            }
            // Keeps a list of open hover, focus and press interactions, where each closing event
            // removes the start event it refers to.
            1 -> {
                val interaction = value as Interaction
                val interactions = target as ArrayList<Interaction>
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
                // The newest still-open interaction, or null once all have closed, is handed to a
                // coroutine launched in the scope, so emit returns without waiting for it.
                val latest = interactions.lastOrNull()
                val scope = state as CoroutineScope
                val sink = extra as h1.z1_2
                scope.launch(block = SuspendBlock(sink, latest, null, 5))
            }
            // Keys come from flow.b, and flow.c decides whether two keys are equivalent. A key
            // that is equivalent to the stored one drops the value.
            2 -> {
                val ref = extra as Ref.ObjectRef<Any?>
                val flow = state as l10.g_2
                val key = flow.b.invoke(value)
                val previous = ref.element
                // The equivalence check is skipped when the stored key is the very object
                // m10.b_2.b.
                if (previous === m10.b_2.b || !(flow.c.invoke(previous, key) as Boolean)) {
                    ref.element = key
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            // Once the predicate returns false, the flag stays true and the predicate is no longer
            // called for later values.
            3 -> {
                val flag = state as Ref.BooleanRef
                val collector = target as FlowCollector<Any?>
                if (flag.element) {
                    collector.emit(value)
                } else if (!(extra as suspend (Any?) -> Boolean).invoke(value)) {
                    flag.element = true
                    collector.emit(value)
                }
            }
            // The counter is incremented before the comparison, so from a starting value of 0 the
            // first value already takes the l10.n.c branch with the marker.
            4 -> {
                val emitFn = target as FlowCollector<Any?>
                val counter = state as Ref.IntRef
                if (++counter.element >= 1) {
                    l10.n.c(emitFn, value, extra)
                } else {
                    emitFn.emit(value)
                }
            }
            // Back-gesture progress is recorded only while the list holds more than one entry;
            // otherwise neither state is changed.
            5 -> {
                val backEvent = value as BackEventCompat
                if ((target as MutableState<List<*>>).value.size > 1) {
                    (state as MutableState<Boolean>).value = true
                    val progress = backEvent.progress
                    (extra as MutableFloatState).floatValue = progress
                }
            }
            // The price is quoted for one more unit than the cart already holds of this product.
            // For example, cart lines of 1 and 3 units give a price at quantity 5.
            6 -> {
                val request = extra as PriceRequest
                val productId = request.productId
                val collector = target as FlowCollector<Any?>
                val model = value as ProductsDomainModel
                // A null cart outcome or unwrap result counts as an empty cart, so the quantity
                // becomes 0.
                val outcome = (state as CartManager).cartState.value as Outcome?
                val cartItems = (outcome?.unwrap() as List<CartItem>?) ?: emptyList()
                val quantityInCart = cartItems.filter { it.productId == productId }.sumOf { it.quantity }
                val unitPrice = getUnitPriceForProduct(model, productId, quantityInCart + 1)
                validateFirstProductCurrency(model)
                val price = roundToHundredths(unitPrice)
                // The rounded price is emitted as text, paired with the "$" sign.
                collector.emit(PriceQuote(request, Pair(price.toString(), "$")))
            }
            // All work is delegated to m10.b_2.c with the context, the value computed from it in
            // the constructor and the wrapped downstream block.
            7 -> {
                val context = target as CoroutineContext
                m10.b_2.c(context, value, state, extra as SuspendBlock)
            }
            // The time since the supplied start in milliseconds is reported to the block before
            // forwarding, except when it is exactly zero. The value is forwarded in every case.
            8 -> {
                val collector = target as FlowCollector<Any?>
                val startMs = (state as () -> Number).invoke().toLong()
                val elapsed = System.currentTimeMillis() - startMs
                if (elapsed != 0L) {
                    val block = extra as (Any?, Long) -> Any?
                    block.invoke(value, elapsed)
                }
                collector.emit(value)
            }
            // The incoming value and extra must be lists of strings for summarizeItems.
            9 -> {
                val collector = target as FlowCollector<Any?>
                val selectedIds = value as List<Any?>
                val pagesById = extra as List<Any?>
                val summary = (state as PlaceOrderUseCase.Companion).summarizeItems(selectedIds as List<String>, pagesById as List<String>)
                collector.emit(summary)
            }
            else -> {
                // Any kind not listed above lands here. A false value sets the target to false
                // without calling the check.
                val enabled = value as Boolean
                val source = state as z.o1_2
                val check = (extra as MutableState<(Any?, Any?) -> Boolean>).value
                (target as u1.o1_2).value = if (enabled) check.invoke(source.currentState, source.targetState) else false
            }
        }
    }
}
