package app.upload.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * kotlinx-coroutines-core's flow names as the Java view models call them (Java sees no typealias): a
 * MutableStateFlow (`createMutableState`, the view model's state), its read-only view (OrderEventSender,
 * asStateFlow), onEach (FlowCollect) and launchIn (`collectIn`).
 */
object CoroutineFlows {
    @JvmStatic
    fun createMutableState(initial: Any?): MutableStateFlow = MutableStateFlow(initial)

    @JvmStatic
    fun collectIn(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)
}

/** kotlinx.coroutines.flow.MutableStateFlow, as a class that the Java view models can name. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MutableStateFlow(initial: Any?) : kotlinx.coroutines.flow.MutableStateFlow<Any?> by kotlinx.coroutines.flow.MutableStateFlow(initial)

/** The read-only view of a view model's state (MutableStateFlow.asStateFlow()). */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class OrderEventSender(flow: StateFlow<Any?>) : StateFlow<Any?> by flow

/**
 * onEach: each value of [source] is handed to [action] (a suspend lambda compiled as a Function2 of the value and its
 * continuation) before it is passed on; [mask] is the decompiled call's default-argument mask.
 */
class FlowCollect(source: Flow<Any?>, action: Function2<*, *, *>, mask: Int) : Flow<Any?> by source.onEach(suspendAction(action))

@Suppress("UNCHECKED_CAST")
private fun suspendAction(action: Function2<*, *, *>) = action as suspend (Any?) -> Unit
