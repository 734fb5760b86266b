package wq

/**
 * The job names that `app.iteration.JobExecutionController` (the job queue's failure handler) uses, written from
 * its calls: a queued job ([JobInfo2]: its key, context and error callback), the failure handed to that callback
 * ([JobFailure]), a cancel request for a key ([CancelRequest]), the running job's status ([JobStatus]) and the
 * timeout failure that is only logged ([JobTimeoutException]).
 */
class JobInfo2(
    val key: String,
    val jobContext: Any?,
    val onError: suspend (JobFailure, Any?) -> Unit,
)

/** What [JobInfo2.onError] receives: the failed job's key and why it failed. */
data class JobFailure(val key: String, val throwable: Throwable)

/** A request to cancel the jobs of [key]; the controller drops it once a job of that key has failed. */
data class CancelRequest(val key: String)

/** The running job (held by the controller's `activeJob`). */
class JobStatus

/** A job that ran past its time. */
class JobTimeoutException : Exception()
