package i10

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The merged kotlinx.coroutines file facades (BuildersKt, DelayKt, CoroutineScopeKt) as the decompiled code calls them. */
object e0_2 {
    /**
     * Hands on to CoroutineScope.launch(context, start, block) (launch$default: bit 1 of [mask]
     * means the default context, bit 2 the default start).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun z(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block as suspend CoroutineScope.() -> Unit
        )

    /** Hands on to delay(timeMillis) with the caller's continuation; returns COROUTINE_SUSPENDED when it suspends. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun l(timeMillis: Long, continuation: Continuation<*>): Any? {
        val delayFor: suspend (Long) -> Unit = ::delay
        return delayFor.startCoroutineUninterceptedOrReturn(timeMillis, continuation as Continuation<Unit>)
    }

    /** delay(timeMillis), as decompiled Kotlin callers call it from a suspend function (`e0_2.l(200L)`). */
    @JvmName("delaySuspending")
    suspend fun l(timeMillis: Long) = delay(timeMillis)

    /** Hands on to CoroutineScope.cancel(cause). */
    @JvmStatic
    fun i(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)

    /**
     * Hands on to withTimeout(timeout.timeMillis, block) started from the timeout coroutine's continuation (the
     * decompiled `startUndispatchedOrReturnIgnoreTimeout(TimeoutCoroutine, block)`); answers COROUTINE_SUSPENDED when
     * it suspends.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun F(timeout: z1_2, block: Function2<*, *, *>): Any? =
        suspend { kotlinx.coroutines.withTimeout(timeout.timeMillis, block as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(timeout.continuation)
}
