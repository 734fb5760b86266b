/*
 * Adapts a plain function into a LiveData observer that also exposes that function as its
 * delegate. Every mode value runs the same code, so the mode does not change behaviour.
 */
package app.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(private val function: (Any?) -> Any?, private val mode: Int) :
    Observer<Any?>, FunctionAdapter {

    /**
     * Equality and hash depend only on the wrapped function, so two adapters built around the same
     * function compare equal whatever their mode, which lets a fresh adapter match one already
     * registered.
     */
    override fun equals(other: Any?): Boolean {
        return when (mode) {
            0 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (mode) {
            0 -> function
            1 -> function
            else -> function
        }
    }

    override fun hashCode(): Int {
        return when (mode) {
            0 -> function.hashCode()
            1 -> function.hashCode()
            else -> function.hashCode()
        }
    }

    /**
     * Passes each emitted value straight to the function and discards its return value.
     */
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }
}
