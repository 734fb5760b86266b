/*
 * Exposes the EmitFunctionRef invoke reference as a suspend function value.
 */
package app.layers

import kotlinx.coroutines.flow.FlowCollector

object EmitFunctionHolder {
    val emitter: suspend (FlowCollector<Any?>, Any?) -> Unit = EmitFunctionRef::invoke
}
