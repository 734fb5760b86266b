/*
 * A context-carrying continuation that also reports its arity as a function object.
 */
package app.coroutines5

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class SuspendLambdaImpl(override val arity: Int, completion: Continuation<Any?>?) : ContinuationImpl(completion), FunctionBase<Any?> {
  /**
   * Renders as a lambda only when there is no completion.
   */
  override fun toString(): String {
    return if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
  }
}
