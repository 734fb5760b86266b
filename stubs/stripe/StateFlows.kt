// Stand-in for the Stripe Android SDK's uicore StateFlows helpers (not served), as the merged lambdas call them: the
// value lambdas of combineAsStateFlow, which give the transform of the flows' current values.
package com.stripe.android.uicore.utils

import kotlinx.coroutines.flow.StateFlow

/**
 * b, f, d, g = the current-value lambdas of combineAsStateFlow for two, three, four and six flows:
 * transform(flow1.value, flow2.value, ...), in the order the flows are passed.
 */
object StateFlowsKt {
    @JvmStatic
    fun b(transform: (Any?, Any?) -> Any?, flow1: StateFlow<*>, flow2: StateFlow<*>): Any? =
        transform(flow1.value, flow2.value)

    @JvmStatic
    fun f(transform: (Any?, Any?, Any?) -> Any?, flow1: StateFlow<*>, flow2: StateFlow<*>, flow3: StateFlow<*>): Any? =
        transform(flow1.value, flow2.value, flow3.value)

    @JvmStatic
    fun d(
        transform: (Any?, Any?, Any?, Any?) -> Any?,
        flow1: StateFlow<*>, flow2: StateFlow<*>, flow3: StateFlow<*>, flow4: StateFlow<*>,
    ): Any? = transform(flow1.value, flow2.value, flow3.value, flow4.value)

    @JvmStatic
    fun g(
        transform: (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
        flow1: StateFlow<*>, flow2: StateFlow<*>, flow3: StateFlow<*>, flow4: StateFlow<*>, flow5: StateFlow<*>,
        flow6: StateFlow<*>,
    ): Any? = transform(flow1.value, flow2.value, flow3.value, flow4.value, flow5.value, flow6.value)
}
