/*
 * Wraps an o1_2 as an Observer that invokes it on each change. equals and hashCode follow the
 * wrapped function, so two adapters around the same o1_2 match.
 */
package androidx.lifecycle

import kotlin.jvm.internal.FunctionAdapter

class p1_2(val function: o1_2) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(t: Any?) {
    function.invoke(t)
  }

  override val functionDelegate: Function<*>
    get() = function

  override fun equals(other: Any?): Boolean {
    if (other is Observer<*> && other is FunctionAdapter) {
      val b = function == other.functionDelegate
      return b
    }
    return false
  }

  override fun hashCode(): Int = function.hashCode()
}
