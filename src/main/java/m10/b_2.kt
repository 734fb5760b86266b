@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package m10

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched

/**
 * kotlinx.coroutines' flow internals (kotlinx.coroutines.flow.internal, internal to the library) under the names
 * `app.coroutines.FlowStage` gives them:
 * - b = NULL (NullSurrogate), the "no value yet" marker of distinctUntilChanged (`previous === m10.b_2.b`).
 * - c(context, value, countOrElement, block) = withContextUndispatched, which runs [block] with [value] in [context]
 *   without dispatching (the undispatched context collector's emit).
 */
object b_2 {
    @JvmField
    val b: Any = NULL

    suspend fun c(context: CoroutineContext, value: Any?, countOrElement: Any?, block: suspend (Any?) -> Unit) =
        withContextUndispatched(context, value, countOrElement!!, block)
}
