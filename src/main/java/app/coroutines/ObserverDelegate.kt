package app.coroutines

import kotlin.coroutines.Continuation

/**
 * The owner of the suspending observe call that [DelayedResumeContinuation] re-enters on each resume (declared
 * nowhere; written from that call, with only it): observe(delayMillis, collector, continuation) in its compiled form,
 * the continuation passed explicitly and COROUTINE_SUSPENDED or the result returned. No first-commit file holds its
 * body, so nothing implements it yet.
 */
interface ObserverDelegate {
    fun observe(delayMillis: Long, collector: hy.a_2?, continuation: Continuation<Any?>): Any?
}
