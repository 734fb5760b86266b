package app.events.scheduler

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The scheduler's coroutine that SessionLifecycleObserver launches when the app goes to the background (kind 1): it
 * sends the buffered events and stops the polling loop ([CoreScheduler.stopLoop]); the next foreground restarts it.
 */
class SchedulerCoroutine(
    private val scheduler: CoreScheduler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scheduler.stopLoop()
}
