package sync

/** What DispatchingAction kind 25 runs to completion through `tasks.TaskRunner`: the controller's [SyncController.sync]. */
fun interface SyncController {
    suspend fun sync(): Any?
}

class SyncBlock(val controller: SyncController, val kind: Int)
