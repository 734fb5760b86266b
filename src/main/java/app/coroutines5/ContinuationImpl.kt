/*
 * Gives continuations a coroutine context and caches the interceptor-wrapped form of the
 * continuation. The context comes from the completion or from the second constructor's argument.
 * intercepted() builds the wrapper once and reuses it, and releaseIntercepted() hands the wrapper
 * back to the interceptor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutines5

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.CompletedContinuation as ReleasedContinuation

internal abstract class ContinuationImpl : BaseContinuationImpl {
  constructor(completion: Continuation<Any?>?) : super(completion) {
    _context = completion?.context
  }

  constructor(completion: Continuation<Any?>?, coroutineContext: CoroutineContext?) : super(completion) {
    _context = coroutineContext
  }

  /**
   * Throws if neither constructor supplied a context, for example a null completion with no
   * explicit context.
   */
  override val context: CoroutineContext
    get() = _context!!

  @Transient
  private var intercepted: Continuation<Any?>? = null

  fun intercepted(): Continuation<Any?> {
    return intercepted
      ?: (context[ContinuationInterceptor]?.let { it.interceptContinuation(this) } ?: this).also { intercepted = it }
  }

  override fun releaseIntercepted() {
    val intercepted = intercepted
    if (intercepted != null && intercepted !== this) {
      context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
    }
    // Leaves the released marker in the slot, so a later intercepted() returns that marker rather
    // than building a new wrapper.
    this.intercepted = ReleasedContinuation
  }

  private val _context: CoroutineContext?
}
