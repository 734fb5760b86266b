package app.coroutines

import androidx.appcompat.widget.w_2
import androidx.lifecycle.o0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The liveData builder's run of its block (lifecycle's BlockRunner.maybeRun body), as DesignErrorsLiveData launches
 * it: the block gets a scope that sets the live data's value on the main thread, then the runner's onDone runs.
 * Written from that caller (kind 3, no completion).
 */
class g_2(
    private val runner: w_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Any?, Any?, Any?> {
    /** Runs [run] as the launched coroutine's body (launch calls the block with its scope and completion). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val body: suspend CoroutineScope.() -> Unit = { run(this) }
        return body.startCoroutineUninterceptedOrReturn(scope as CoroutineScope, completion as Continuation<Unit>)
    }

    private suspend fun run(scope: CoroutineScope) {
        runner.block(o0_2(runner.liveData, scope.coroutineContext))
        runner.onDone()
    }
}

/**
 * The liveData builder's delayed cancellation (lifecycle's BlockRunner.cancel body), as DesignErrorsLiveData
 * launches it when the live data loses its last observer: after the timeout, a block still unobserved is cancelled.
 * Written from that caller (kind 1, no completion).
 */
class i0_2(
    private val runner: w_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Any?, Any?, Any?> {
    /** Runs [run] as the launched coroutine's body (launch calls the block with its scope and completion). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val body: suspend CoroutineScope.() -> Unit = { run(this) }
        return body.startCoroutineUninterceptedOrReturn(scope as CoroutineScope, completion as Continuation<Unit>)
    }

    private suspend fun run(scope: CoroutineScope) {
        delay(runner.timeoutInMs)
        if (!runner.liveData.hasActiveObservers()) {
            runner.y?.cancel()
            runner.y = null
        }
    }
}
