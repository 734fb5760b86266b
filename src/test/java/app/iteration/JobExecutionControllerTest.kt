/*
 * Exercises JobExecutionController with a coroutine scope of its own, which each test cancels at
 * the end. The first test seeds two cancel requests and passes one success and two failures to
 * handleFailedJobs. It then reads which failures reached the shared onError callback and which
 * cancel requests remain. The second test checks that cancelling a TaskRunner's run leaves the
 * controller's channel open.
 */
package app.iteration

import app.flow7.FailureWithData
import app.flow7.FontSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import wq.CancelRequest
import wq.JobFailure
import wq.JobInfo2
import wq.JobTimeoutException

/** The job queue's failure handling: a failed job gets its error and loses its cancel requests, a timeout is only logged. */
@RunWith(RobolectricTestRunner::class)
class JobExecutionControllerTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aFailedJobGetsItsErrorAndATimeoutIsOnlyLogged() = runBlocking {
        val scope = CoroutineScope(Job())
        val controller = JobExecutionController(scope)
        val failures = mutableListOf<JobFailure>()
        val onError: suspend (JobFailure, Any?) -> Unit = { failure, _ -> failures.add(failure) }
        // One cancel request per failing job, so the result shows which kind of failure removes
        // its request.
        controller.cancelRequests.addAll(listOf(CancelRequest("a"), CancelRequest("b")))
        val boom = IllegalStateException("boom")

        controller.handleFailedJobs(
            listOf(
                FontSuccess(JobInfo2("ok", null, onError)),
                FailureWithData(JobInfo2("a", null, onError), boom),
                FailureWithData(JobInfo2("b", null, onError), JobTimeoutException()),
            )
        )

        // Only job a's ordinary exception reaches onError; neither the success nor b's timeout
        // does.
        assertEquals(listOf(JobFailure("a", boom)), failures)
        // Job a's request is removed while job b's stays, so a timeout keeps its cancel request.
        assertEquals(setOf(CancelRequest("b")), controller.cancelRequests.toSet())
        scope.cancel()
    }

    @Test
    fun cancellingATaskRunnerLeavesTheQueueOpen() = runBlocking {
        val scope = CoroutineScope(Job())
        val controller = JobExecutionController(scope)
        // UNDISPATCHED runs run() at once up to its first suspension, so the cancel reaches a
        // runner that has actually started.
        launch(start = CoroutineStart.UNDISPATCHED) { TaskRunner(controller).run() }.cancelAndJoin()

        // A successful trySend shows the channel is still open and has room after the runner was
        // cancelled.
        assertTrue(controller.channel.trySend(emptyList()).isSuccess)
        scope.cancel()
    }
}
