/*
 * Logs the throwable and attempt passed to invoke with the message about unfinished work, suspends
 * for a delay that grows with the attempt and is capped, then answers true. Each invoke copies
 * both arguments into a new instance and runs its invokeSuspend. label is 0 on that first run and
 * 1 on the resumed run that follows a suspended delay.
 */
package app.result

import kotlin.coroutines.Continuation

/**
 * Logs a failed check for unfinished work, then waits longer with every attempt before
 * answering `true`.
 */
class UnfinishedWorkChecker(arity: Int, completion: Continuation<Any?>?) :
    xx.i_2(arity, completion),
    Function4<l10.i_2<Any?>, Throwable, Long, Continuation<Any?>, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var cause: Throwable? = null

    @JvmField
    var attempt: Long = 0L

    override fun invoke(e: l10.i_2<Any?>, t: Throwable, attempt: Long, continuation: Continuation<Any?>): Any? {
        val checker = UnfinishedWorkChecker(4, continuation)
        checker.cause = t
        checker.attempt = attempt
        return checker.invokeSuspend(Result.success(rx.a0_2.a))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = wx.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                a8.b0_2.J(result)
                val m = cause!!
                val nonce = attempt
                z7.w_2.e().d(a8.q_2.a, "Cannot check for unfinished work", m)
                // Attempt 2 gives min(2 * 30000, a8.q_2.b) = 60000 unless a8.q_2.b is smaller, and
                // from some attempt on a8.q_2.b decides every delay.
                val delay = Math.min(nonce * 30000, a8.q_2.b)
                label = 1
                if (i10.e0_2.l(delay, this) === suspended) {
                    return suspended
                }
            }
            1 -> a8.b0_2.J(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return true
    }
}
