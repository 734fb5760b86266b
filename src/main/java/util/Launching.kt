package util

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] in [viewModel]'s scope, so that it ends with the view model. */
fun launchIn(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.viewModelScope.launch(block = block)

/** [launchIn] under the name `app/coroutines2/ContinuationBlock.kt` calls. */
fun launchInScope(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launchIn(viewModel, block)

/** Logs a failure that was caught in a handler (the push handler's Renberix call) and not rethrown. */
fun Any.reportError(error: Throwable) {
    Log.e(javaClass.simpleName, "reported error", error)
}
