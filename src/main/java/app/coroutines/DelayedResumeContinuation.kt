/*
 * Keeps ObserverDelegate.observe's state across a suspension: the fields hold its locals, and each
 * resume stores the outcome, sets the sign bit of label, and calls observe again with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.coroutines

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DelayedResumeContinuation(
    @JvmField val owner: ObserverDelegate,
    originalLatch: ContinuationImpl?
) : ContinuationImpl(originalLatch) {

    @JvmField
    var stateRef: kotlin.jvm.internal.a0_2? = null

    @JvmField
    var collector: hy.a_2? = null

    @JvmField
    var delayMillis: Long = 0L

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.observe(0L, null, this)
    }
}
