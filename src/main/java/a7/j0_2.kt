package a7

import android.content.Context
import kotlin.coroutines.Continuation

/**
 * The notification common.AppUtils.initialize launches (a merged suspend lambda, kind 22): it tells the callback that
 * the maps SDK is initialised. Its body is in no file; written from that caller, it does nothing more.
 */
class j0_2(
    private val context: Context,
    private val callback: ph.b_2,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
