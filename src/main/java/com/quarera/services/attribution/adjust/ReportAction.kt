package com.quarera.services.attribution.adjust

import androidx.work.ListenableWorker
import app.coroutines.AttributionReportContinuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs the worker's report block (AttributionReportContinuation kind 7, a suspend block written out as a state
 * machine) as the worker's `action()` calls it, and answers its result.
 */
suspend operator fun AttributionReportContinuation.invoke(): ListenableWorker.Result =
    suspendCoroutineUninterceptedOrReturn { continuation -> invoke(continuation) } as ListenableWorker.Result
