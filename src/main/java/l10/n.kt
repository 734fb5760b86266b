@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l10

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.internal.AbortFlowException

/** The merged kotlinx.coroutines.flow file facade (FlowKt, StateFlowKt) as the decompiled code calls it. */
object n {
    /** Hands on to MutableStateFlow(value). */
    @JvmStatic
    fun <T> b(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** Hands on to Flow.flowOn(context). */
    @JvmStatic
    fun <T> u(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

    /** Hands on to FlowCollector.emitAll(flow) with the caller's continuation; returns COROUTINE_SUSPENDED when it suspends. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun o(collector: FlowCollector<*>, flow: Flow<*>, continuation: Continuation<*>): Any? {
        val emitAllOf: suspend (FlowCollector<Any?>, Flow<Any?>) -> Unit = { into, from -> into.emitAll(from) }
        return (emitAllOf as (FlowCollector<*>, Flow<*>, Continuation<*>) -> Any?)(collector, flow, continuation)
    }

    /** The flow's emitAbort (private in Limit.kt): emits [value], then aborts the upstream for its [owner]. */
    suspend fun c(collector: FlowCollector<Any?>, value: Any?, owner: Any?): Nothing {
        collector.emit(value)
        throw AbortFlowException(owner!!)
    }
}
