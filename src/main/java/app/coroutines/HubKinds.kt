package app.coroutines

import kotlin.coroutines.Continuation
import requests.SessionRequest
import snapshot.SnapshotHolder
import state.StateHolder

// Names of AttributionReportContinuation's kinds 0, 2, 3 and 6 (unrelated suspend blocks merged into it), written
// from that file, their only caller; no first-commit file declares them.

/** Kind 0: a session that runs [block] for a request and answers its value (or COROUTINE_SUSPENDED). */
fun interface ScopedSession {
    fun execute(request: SessionRequest, block: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any?
}

/** Kind 2: the model whose current uploader sends the items. */
class UploadModel(val uploader: kotlinx.coroutines.flow.StateFlow<Uploader>) {
    fun interface Uploader {
        fun upload(items: List<*>, request: transfer.UploadRequest, key: String, continuation: Continuation<Any?>): Any?
    }
}

/** Kind 3: the action run for each value collected from a [StateHolder]. */
class StateChangeAction(val block: hy.o, val holder: StateHolder, val continuation: Continuation<Any?>?, val kind: Int)

/** Kind 6: the action run for each value collected from a [SnapshotHolder]. */
class SnapshotChangeAction(val block: hy.o, val holder: SnapshotHolder, val continuation: Continuation<Any?>?, val kind: Int)
