/*
 * Moves locally stored logs to a remote sender. postLogs reads them through fetchLogs and posts
 * them only when that read gives a LoadingState holding a non-empty list. When the remote reply is
 * also a LoadingState, it passes the same list to storeLogs. Other outcomes are reported through
 * logAndReport.
 */
package logs.upload

import app.flow7.EmptyState
import app.flow7.FailureState
import app.flow7.LoadingState
import app.flow7.Outcome
import app.flow7.ProgressState
import app.log.logAndReport
import app.logging.LogDomainModel
import logapi.RemoteLogDataSource
import logstorage.LocalLogDataSource
import logstorage.toUiState
import logstorage.toUiStateFromResult
import response.toResult

class LogRepositoryImpl(val localLogStore: LocalLogDataSource, private val remoteLogSender: RemoteLogDataSource) : LogRepository {

    override suspend fun storeLog(logModel: LogDomainModel) = localLogStore.insertLog(logModel).toUiState()

    override suspend fun fetchLogs() = localLogStore.getLogs().toUiStateFromResult()

    override suspend fun postLogs(): Outcome {
        val fetchLocalLogOutcome = fetchLogs()
        @Suppress("UNCHECKED_CAST") val logs = fetchLocalLogOutcome.unwrap() as List<LogDomainModel>? ?: emptyList()
        // Any state other than LoadingState, or an empty list, returns early with the payload
        // mapped to Unit. The report is flagged as an error only when logs were read.
        return if (fetchLocalLogOutcome !is LoadingState || logs.isEmpty()) fetchLocalLogOutcome.map {
        }.also {
            logAndReport(
                message = when (fetchLocalLogOutcome) {
                    is FailureState ->  "postLogs: (local) failure: ${fetchLocalLogOutcome.throwable.message} "
                    else -> if (logs.isEmpty()) "postLogs: (local): logs empty" else "postLogs: (local): unknown"
                } ,
                isError = logs.isNotEmpty()
            )
        } else remoteLogSender.postLogs(logs = logs).toResult().also { outcome ->
            when (outcome) {
                is LoadingState -> storeLogs(logs)
                is EmptyState, is ProgressState -> {}
                is FailureState -> {
                    logAndReport(
                        message = "postLogs: (remote) msg: (${outcome.throwable.message}, " +
                                "logs: (${logs.size}))",
                        isError = true
                    )
                }
            }
        }
    }

    /**
     * Deletes rather than inserts: the ids of the given logs are removed locally, so fetchLogs no
     * longer returns those entries.
     */
    override suspend fun storeLogs(logs: List<LogDomainModel>) = localLogStore.deleteLogs(logIds = logs.map { it.id }).toUiState()
}
