package tasks

import kotlinx.coroutines.runBlocking
import sync.SyncBlock
import kotlin.coroutines.CoroutineContext

/** runTask(context, block) = kotlinx.coroutines' `runBlocking(context)` of the block's sync (DispatchingAction 25). */
object TaskRunner {
    fun runTask(context: CoroutineContext, block: SyncBlock): Any? = runBlocking(context) { block.controller.sync() }
}
