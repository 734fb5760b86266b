package app.result

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkManager

/**
 * WorkManager as the Adjust attribution saver calls it: `getInstance(app)` is WorkManager.getInstance and
 * `enqueueUniqueWork(name, request)` begins the unique work with KEEP (a second report queued while one is pending
 * is dropped), to be enqueued by the caller.
 */
class WorkEnvironment private constructor(private val workManager: WorkManager) {
    fun enqueueUniqueWork(name: String, request: OneTimeWorkRequest): WorkContinuation =
        workManager.beginUniqueWork(name, ExistingWorkPolicy.KEEP, request)

    companion object {
        fun getInstance(app: Context) = WorkEnvironment(WorkManager.getInstance(app))
    }
}
