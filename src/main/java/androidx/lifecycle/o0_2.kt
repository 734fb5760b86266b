/*
 * Implements n0_2.a by assigning the value to a DesignErrorsLiveData inside the given context plus
 * Dispatchers.Main.immediate, so the assignment always happens on the main thread.
 */
package androidx.lifecycle

import app.domain.design.DesignErrorsLiveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class o0_2(
  val target: DesignErrorsLiveData,
  context: CoroutineContext
) : n0_2 {

  val context: CoroutineContext

  init {
    this.context = context.plus(Dispatchers.Main.immediate)
  }

  override suspend fun a(value: Any?) {
    withContext(this.context) {
      target.value = value
    }
  }
}
