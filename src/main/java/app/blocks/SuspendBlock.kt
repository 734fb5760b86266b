package app.blocks

import androidx.compose.foundation.interaction.Interaction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The merged suspend lambdas that `app.coroutines.FlowStage` builds (declared nowhere; written from its two calls):
 * - kind 5, `SuspendBlock(sink, latest, null, 5)`, launched for each interaction: animates the elevation [target]
 *   (`h1.z1_2`) to the latest interaction in progress ([arg], null when none).
 * - kind 18, `SuspendBlock(downstream, null, 18)`, the emit of the undispatched context collector: emits each value
 *   into the downstream collector [target].
 * The completion argument is always null: the coroutine machinery gives the continuation to [invoke].
 */
class SuspendBlock(val target: Any?, val arg: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Unit {
    constructor(target: Any?, completion: Continuation<*>?, kind: Int) : this(target, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        when (kind) {
            5 -> (target as h1.z1_2).animateElevation(arg as Interaction?)
            else -> (target as FlowCollector<Any?>).emit(value)
        }
    }
}
