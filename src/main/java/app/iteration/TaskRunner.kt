package app.iteration

import kotlinx.coroutines.launch

class TaskRunner(private val input: JobExecutionController) {

    // Runs the queued jobs one at a time, waiting for each to finish before taking the next.
    suspend fun run() {
        // Cancelling this loop leaves the controller's channel open.
        for (it in input.channel) {
            // join makes each job finish before the next is taken, so jobs never overlap.
            input.appContext.launch(input.jobScope) {
                input.handleFailedJobs(it)
            }.join()
        }
    }

}
