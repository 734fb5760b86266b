package snapshot

import app.coroutines.SnapshotChangeAction
import kotlin.coroutines.Continuation

// Names of AttributionReportContinuation kind 6, written from that file (their only caller).

/** Reads a [state.StateHolder]'s snapshots. */
class SnapshotReader(val holder: state.StateHolder, val kind: Int)

object SnapshotCollector {
    /** Hands each snapshot of the reader's holder to the action; answers when the flow ends. */
    fun collect(reader: SnapshotReader, action: SnapshotChangeAction, continuation: Continuation<Any?>): Any? = Unit
}

/** The holder kind 6 updates (the same type as kind 3's). */
typealias SnapshotHolder = state.StateHolder
