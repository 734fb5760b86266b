package app.coroutines5

import i10.k_2
import i10.x_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import n10.b_2
import n10.e_2

internal abstract class ContinuationImpl : BaseContinuationImpl {
  constructor(completion: Continuation<Any?>?) : super(completion) {
    _context = completion?.context
  }

  constructor(completion: Continuation<Any?>?, coroutineContext: CoroutineContext?) : super(completion) {
    _context = coroutineContext
  }

  override val context: CoroutineContext
    get() = _context!!

  @Transient
  private var intercepted: Continuation<Any?>? = null

  /**
   * Built once and cached; with no interceptor in the context the continuation stands for itself.
   */
  fun intercepted(): Continuation<Any?> {
    return intercepted
      ?: (context[ContinuationInterceptor]?.let { e_2(it as x_2, this) } ?: this).also { intercepted = it }
  }

  override fun releaseIntercepted() {
    val intercepted = intercepted
    if (intercepted != null && intercepted !== this) {
      // An intercepted value other than this was only made from an interceptor, so one must still
      // be present.
      context[ContinuationInterceptor]!!
      val dispatchedContinuation = intercepted as e_2<*>
      val updater = e_2.B
      // Wait until the reusable continuation is no longer claimed by another thread.
      while (updater.get(dispatchedContinuation) === b_2.c) {}
      val cancellableContinuation = updater.get(dispatchedContinuation) as? k_2<*>
      cancellableContinuation?.n()
    }
    // Later calls to intercepted() return ReleasedContinuation instead of wrapping again.
    this.intercepted = ReleasedContinuation
  }

  private val _context: CoroutineContext?
}
