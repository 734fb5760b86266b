package sync

import kotlin.coroutines.Continuation
import targets.SyncTarget

/** AttributionReportContinuation kind 5 (its only caller) syncs a list of items to a target. */
class SyncManager {
    companion object {
        fun syncItems(manager: SyncManager, target: SyncTarget, items: ArrayList<*>, continuation: Continuation<Any?>): Any? = Unit
    }
}
