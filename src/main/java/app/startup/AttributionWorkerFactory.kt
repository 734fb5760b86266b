/*
 * Builds WorkManager workers for the two attribution reporting workers, passing each the same
 * storage, API client, tracker and tracker helper held by this factory. WorkManager calls
 * createWorker with a worker's fully qualified class name, which is matched against each worker
 * class in turn.
 */
package app.startup

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.analytics3.AttributionEvents
import app.analytics3.AttributionTrackerHelper
import attribution.AttributionApiClient
import com.quarera.services.attribution.InstallRefererReportWorker
import com.quarera.services.attribution.adjust.AdjustInstallReferReporterWorker
import storage.keyvalue.KeyValueStorage

class AttributionWorkerFactory(
    val keyValueStorage: KeyValueStorage,
    val attributionApiClient: AttributionApiClient,
    val tracker: AttributionEvents,
    val trackerHelper: AttributionTrackerHelper
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Both workers take the same constructor arguments in the same order, so adding a worker
        // means another name check passing these six arguments.
        if (workerClassName == AdjustInstallReferReporterWorker::class.java.name) {
            return AdjustInstallReferReporterWorker(
                appContext,
                workerParameters,
                attributionApiClient,
                keyValueStorage,
                tracker,
                trackerHelper
            )
        } else if (workerClassName == InstallRefererReportWorker::class.java.name) {
            return InstallRefererReportWorker(
                appContext,
                workerParameters,
                attributionApiClient,
                keyValueStorage,
                tracker,
                trackerHelper
            )
        }
        // Returning null for any other class name tells WorkManager to fall back to its default
        // factory, which builds the worker by reflection.
        return null
    }
}
