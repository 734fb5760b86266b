/*
 * A background job that reports install referrer attribution, retrying within a single run. doWork
 * logs a start line, wraps the worker itself in an InstallRefererReportCoroutine and hands it to
 * reportWithRetry. reportWithRetry turns a retry request that persists into a failure.
 */
package com.quarera.services.attribution

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import actions2.InstallRefererReportCoroutine
import app.analytics3.AttributionEvents
import analytics.TrackerHelper
import storage.keyvalue.KeyValueStorage
import logging.Logger
import attributionapi.AttributionApiClient
import kotlinx.coroutines.delay

class InstallRefererReportWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val attributionApiClient: AttributionApiClient,
    val keyValueStorage: KeyValueStorage,
    val tracker: AttributionEvents,
    val trackerHelper: TrackerHelper,
) : CoroutineWorker(appContext, workerParams) {

    // Runs the action up to three times, one second apart, while it asks for a retry
    suspend fun reportWithRetry(
        action: InstallRefererReportCoroutine,
    ): Result {
        // The counter counts attempts, so starting at 1 covers the first call; for example, Retry,
        // Retry, Retry makes three calls with two one-second pauses and then returns Failure.
        var retries = 1
        var reportResult: Result = action() as Result
        while (reportResult is Result.Retry && retries < 3) {
            retries += 1
            delay(1000)
            reportResult = action() as Result
        }
        // A final Retry becomes Failure, so WorkManager does not schedule this work again.
        if (reportResult is Result.Retry) {
            return Result.Failure()
        }
        return reportResult
    }

    override suspend fun doWork(): Result {
        Logger.info("InstallReferrerWorker: starts")
        val action = InstallRefererReportCoroutine(this)
        return reportWithRetry(action)
    }
}
