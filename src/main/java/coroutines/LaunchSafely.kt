package coroutines

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] in [owner]'s lifecycle scope (cancelled when it is destroyed). A failure of the
 * block is logged instead of crashing the app; cancellation still propagates.
 */
fun launchSafely(owner: LifecycleOwner, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): Job =
    owner.lifecycleScope.launch {
        try {
            block()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("launchSafely", "coroutine failed", e)
        }
    }
