package app.handlers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
    private val function: Function1<Any?, Unit>,
    private val id: Int
) : Observer<Any?>, FunctionAdapter {

    // forwards each change to the wrapped function
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // equal to any other observer adapter that wraps the same function
    override fun equals(other: Any?): Boolean {
        // Any observer that is also a function adapter compares by its delegate, which keeps
        // equality in line with hashCode.
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = function.hashCode()
}
