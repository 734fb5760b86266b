/*
 * Forwards a value to the given collector by calling its emit.
 */
package app.layers

import kotlinx.coroutines.flow.FlowCollector

object EmitFunctionRef {
    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit(value)
    }
}
