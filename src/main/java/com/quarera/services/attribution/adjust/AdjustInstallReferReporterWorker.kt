/*
 * A background job that reports attribution through an AttributionReportContinuation, retrying
 * within a single run. doWork builds the continuation from the worker and null. reportWithRetry
 * then calls it until it returns something other than Retry or three calls are used up, and turns
 * a leftover Retry into Failure.
 */
package com.quarera.services.attribution.adjust

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.analytics3.AttributionEvents
import analytics.TrackerHelper
import app.coroutines.AttributionReportContinuation
import storage.keyvalue.KeyValueStorage
import attributionapi.AttributionApiClient
import kotlinx.coroutines.delay

class AdjustInstallReferReporterWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val attributionApiClient: AttributionApiClient,
    val keyValueStorage: KeyValueStorage,
    val tracker: AttributionEvents,
    val trackerHelper: TrackerHelper,
) : CoroutineWorker(appContext, workerParams) {

    // Runs the action up to three times, one second apart, while it asks for a retry
    suspend fun reportWithRetry(
        action: AttributionReportContinuation,
    ): Result {
        // The counter starts at 1 because the first call already counts, so the loop adds at most
        // two more calls, each after a one-second pause.
        var retries = 1
        var reportResult: Result = action()
        while (reportResult is Result.Retry && retries < 3) {
            retries += 1
            delay(1000)
            reportResult = action()
        }
        // Returning Failure instead of Retry stops WorkManager from scheduling this work again.
        if (reportResult is Result.Retry) {
            return Result.Failure()
        }
        return reportResult
    }

    override suspend fun doWork(): Result {
        val action = AttributionReportContinuation(this, null)
        return reportWithRetry(action)
    }
}
