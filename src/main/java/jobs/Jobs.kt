package jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * kotlinx.coroutines names as the flow's context check (app.assetview.ActionDispatcher kind 24) and the zoom gesture
 * (kind 12) name them: Task = Job, JobKey = Job's context key, TaskBase.parentLinks.get(job) = the job's link to its
 * parent (JobSupport's parent handle; here through `Job.parent`), launchTask(block) = launch(block = block).
 */
typealias Task = Job

val JobKey: kotlin.coroutines.CoroutineContext.Key<Job> = Job

class ChildLink(val parent: Job?)

object TaskBase {
    val parentLinks = ParentLinks()

    class ParentLinks {
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        fun get(job: Job?): ChildLink? = job?.parent?.let(::ChildLink)
    }
}

fun CoroutineScope.launchTask(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)
