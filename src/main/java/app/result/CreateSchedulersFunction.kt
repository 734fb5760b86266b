/*
 * Builds the two schedulers that work is handed to: a SystemJobScheduler that uses the platform
 * job service, and a GreedyScheduler that runs work in this process through the shared processor.
 * The job service component is switched on before the list is returned, so the system can bind to
 * it for jobs posted by the first scheduler. Each call makes new scheduler instances and logs one
 * debug line.
 */
package app.result

import android.content.Context
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import androidx.work.impl.background.systemjob.SystemJobService
import app.core.TaskExecutor
import app.systemjob.SystemJobScheduler
import app.ui.compose.Trackers
import app.work.Configuration
import app.work.Logger2
import app.workutils.ComponentEnabler

object CreateSchedulersFunction :
    (Context, Configuration, TaskExecutor, WorkDatabase, Trackers, Processor) -> List<ActionHandler> {

    override operator fun invoke(
        context: Context,
        configuration: Configuration,
        taskExecutor: TaskExecutor,
        database: WorkDatabase,
        trackers: Trackers,
        processor: Processor
    ): List<ActionHandler> {
        val fromJob = SystemJobScheduler(context, database, configuration)
        // Enabling runs on every call, so the service is enabled whenever schedulers are created,
        // even if it had been disabled before.
        ComponentEnabler.setEnabled(
            context,
            SystemJobService::class.java,
            true
        )
        val message =
            "Created SystemJobScheduler and enabled SystemJobService"
        Logger2.get().debug(WorkScheduler.TAG, message)
        // The list always holds two schedulers, and GreedyScheduler shares the processor and
        // task executor with its WorkLauncherImpl.
        return listOf(
            fromJob,
            GreedyScheduler(
                context, configuration, trackers,
                processor, WorkLauncherImpl(processor, taskExecutor), taskExecutor
            )
        )
    }
}
