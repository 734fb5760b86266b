/*
 * Runs one job while holding a permit from the controller's semaphore. Before running, it returns
 * an error wrapper if the controller stopped accepting, or if either timeout check trips.
 * Otherwise it runs the block up to three times with growing delays between tries. It calls
 * onError only once, after the last failure. The finally block returns the permit on every exit
 * path.
 */
package app.iteration

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.coroutines3.StateMachineLambda
import app.resources.wrapError
import app.calderix.CheckoutSuspendLambda
import ot.JobContext
import wq.JobCancelledException
import wq.JobFailure
import wq.JobInfo2
import wq.JobRequest
import wq.JobTimeoutException
import app.flow7.Wrapper

class RetryingJobRunner(
    val owner: JobExecutionController,
    val jobRequest: JobRequest,
    val jobInfo: JobInfo2,
    val block: StateMachineLambda,
    val onError: CheckoutSuspendLambda,
    val key: String,
    val jobContext: JobContext,
    val strict: Boolean
) {
    /**
     * With these values, failed tries wait 100 ms and then 200 ms, and the third failure ends with
     * no wait.
     */
    object Defaults {
        const val MAX_RETRIES = 3
        const val INITIAL_DELAY = 100L
        const val BACKOFF_MULTIPLIER = 2
    }

    suspend operator fun invoke(scope: CoroutineScope): Wrapper<JobInfo2> {
        // This sits outside the try, so a cancelled acquire never releases a permit it did not
        // get.
        owner.dispatcher.acquire()
        return try {
            if (jobRequest.acceptingRequired && !owner.accepting.get()) {
                return wrapError(JobCancelledException(), jobInfo)
            }

            // With no active job, startTime is 0.
            val startTime = owner.activeJob.get()?.startTime ?: 0L
            if (startTime > jobRequest.timeout) {
                return wrapError(JobTimeoutException(), jobInfo)
            }

            // The latest matching cancel request issued after the timeout rejects the job.
            owner.cancelRequests
                .sortedBy { it.requestedAt }
                .findLast { it.key == key && (!strict || it.strict) }
                ?.takeIf { it.requestedAt > jobRequest.timeout }
                ?.let {
                    return wrapError(JobTimeoutException(), jobInfo)
                }

            var attempt = 0
            var delayTime = Defaults.INITIAL_DELAY
            var lastError: Throwable? = null

            // Retries the block with exponential backoff between attempts.
            while (attempt < Defaults.MAX_RETRIES) {
                try {
                    block(scope)
                    return Wrapper.Success(jobInfo)
                } catch (e: Throwable) {
                    // Rethrowing keeps coroutine cancellation from being retried or turned into a
                    // job failure.
                    if (e is CancellationException) throw e
                    lastError = e
                    attempt++
                    if (attempt >= Defaults.MAX_RETRIES) {
                        break
                    }
                    delay(delayTime)
                    delayTime *= Defaults.BACKOFF_MULTIPLIER
                }
            }
            // The fallback error applies only if the loop body never ran.
            onError(JobFailure(key, lastError ?: Throwable("Unknown error")), jobContext)
            wrapError(lastError ?: Throwable("Unknown error"), jobInfo)
        } finally {
            owner.dispatcher.release()
        }
    }
}
