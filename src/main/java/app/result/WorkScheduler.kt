package app.result

import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase

/**
 * WorkManager's scheduling step (work-runtime 2.10.0) under the name the decompiled code gives it.
 * - schedule(configuration, database, schedulers) = androidx.work.impl.Schedulers.schedule: hands the
 *   eligible work specs of the database to each scheduler.
 */
@Suppress("RestrictedApi")
object WorkScheduler {
    @JvmStatic
    fun schedule(configuration: Configuration, database: WorkDatabase, schedulers: List<Scheduler>) =
        Schedulers.schedule(configuration, database, schedulers)
}
