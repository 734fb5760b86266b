package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ensureActive

/**
 * kotlinx.coroutines under the names its decompiled callers give it:
 * - CoroutineLauncher.checkActive(context) = context.ensureActive() (`CoroutineLauncher.checkActive(coroutineContext)`
 *   in OperatorFlow: throws the job's CancellationException once it is cancelled).
 * - DeferredValue = Deferred; completedValue() = getCompleted() (`(second as DeferredValue).completedValue()` in
 *   MultiCaseFunction1, on a deferred that completed without failure; callers add `import app.coroutines.completedValue`).
 */
object CoroutineLauncher {
    fun checkActive(context: CoroutineContext) = context.ensureActive()
}

typealias DeferredValue = Deferred<Any?>

@OptIn(ExperimentalCoroutinesApi::class)
fun Deferred<Any?>.completedValue(): Any? = getCompleted()
