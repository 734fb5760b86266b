package app.result

import androidx.work.Configuration
import androidx.work.Logger
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase

/**
 * WorkManager's scheduling step (work-runtime 2.10.0) under the name the decompiled code gives it.
 * - schedule(configuration, database, schedulers) = androidx.work.impl.Schedulers.schedule: hands the
 *   eligible work specs of the database to each scheduler.
 * - TAG = Schedulers' log tag ("WM-Schedulers"), private in the library; [CreateSchedulersFunction] logs under it.
 * - Processor = androidx.work.impl.Processor, ActionHandler = androidx.work.impl.Scheduler (the schedulers that
 *   [CreateSchedulersFunction] builds).
 */
@Suppress("RestrictedApi")
object WorkScheduler {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("Schedulers")

    @JvmStatic
    fun schedule(configuration: Configuration, database: WorkDatabase, schedulers: List<Scheduler>) =
        Schedulers.schedule(configuration, database, schedulers)
}

typealias Processor = androidx.work.impl.Processor
typealias ActionHandler = Scheduler
