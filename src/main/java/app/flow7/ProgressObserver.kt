/*
 * Routes Outcome values: a LoadingState's unwrapped data goes to onSuccess, and a FailureState's
 * error and data go to onFailure when it is set. EmptyState and ProgressState are ignored.
 */
package app.flow7

import androidx.lifecycle.Observer

class ProgressObserver(
    val onSuccess: (data: Any?) -> Unit,
    val onFailure: ((Throwable, Any?) -> Unit)? = null,
) : Observer<Outcome> {

    override fun onChanged(value: Outcome) {
        when (value) {
            is LoadingState -> onSuccess(value.unwrap())
            is EmptyState -> {
                // nothing
            }
            is FailureState -> onFailure?.invoke(value.throwable, value.data)
            is ProgressState -> {
                // nothing
            }
        }
    }
}
