package androidx.appcompat.widget

import app.domain.design.DesignErrorsLiveData
import androidx.lifecycle.n0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The liveData builder's block runner (lifecycle's BlockRunner) under the name DesignErrorsLiveData's mode 2 gives it:
 * [c] = its scope, [y] = the running block's job, [z] = the pending cancellation's job; the block's run is
 * `app.coroutines.g_2`, the delayed cancellation `app.coroutines.i0_2`.
 */
class w_2(
    @JvmField val liveData: DesignErrorsLiveData,
    @JvmField val block: suspend (n0_2) -> Unit,
    @JvmField val timeoutInMs: Long,
    @JvmField val c: CoroutineScope,
    @JvmField val onDone: () -> Unit,
) {
    @JvmField var y: Job? = null
    @JvmField var z: Job? = null
}
