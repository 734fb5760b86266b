/*
 * Limits how many jobs run at once and handles batches of failed job results. The init blocks run
 * in declaration order. The first sizes a semaphore and a parallelism-limited dispatcher from the
 * processor count. The second starts a coroutine on appContext that drains the channel for as long
 * as it stays open. Runners take a permit from the semaphore and read the cancel set and the
 * active job.
 */
package app.iteration

import errors.logError
import ax.ExecutorConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import wq.CancelRequest
import wq.JobFailure
import wq.JobInfo2
import wq.JobStatus
import wq.JobTimeoutException
import app.flow7.FailureWithData
import app.flow7.Wrapper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class JobExecutionController(val appContext: ExecutorConfig) {
    /**
     * Unlimited capacity means senders never suspend while failure batches wait here.
     */
    val channel = Channel<List<Wrapper>>(Channel.UNLIMITED)
    /**
     * Concurrent set shared with runners, which check it before running a job.
     */
    val cancelRequests: ConcurrentHashMap.KeySetView<CancelRequest, Boolean> = ConcurrentHashMap.newKeySet()
    val activeJob = AtomicReference<JobStatus?>(null)
    val dispatcher: Semaphore
    val jobScope: CoroutineDispatcher

    init {
        // Leaves two processors free; doubles the pool unless only one is left.
        val availableProcessors = Runtime.getRuntime().availableProcessors()
        // Example: 8 processors gives 6 * 2 = 12 permits, while 3 processors gives 1.
        val poolSize = if ((availableProcessors - 2).coerceAtLeast(1) == 1) {
            1
        } else {
            (availableProcessors - 2).coerceAtLeast(1) * 2
        }
        dispatcher = Semaphore(poolSize)
        jobScope = Dispatchers.Default.limitedParallelism(poolSize)
    }

    val accepting = AtomicBoolean(true)

    init {
        appContext.launch(jobScope) {
            for (results in channel) {
                handleFailedJobs(results)
            }
        }
    }

    /**
     * Results that are not FailureWithData are skipped. Timeouts are only logged, while any other
     * failure calls the job's onError and drops its pending cancel requests. Every failure is
     * logged.
     */
    suspend fun handleFailedJobs(results: List<Wrapper>) {
        for (result in results) {
            val job = requireNotNull(result.value()) as JobInfo2
            if (result !is FailureWithData) continue
            if (result.throwable !is JobTimeoutException) {
                job.onError(JobFailure(job.key, result.throwable), job.jobContext)
                cancelRequests.removeIf { it.key == job.key }
            }
            logError("JobExecutionController: job failed: ", result.throwable, true)
        }
    }

}
