package logs.upload

import app.flow7.Outcome
import app.logging.LogDomainModel

/**
 * The app's analytics logs (LogRepositoryImpl): kept in the local store until they are posted to the API.
 * Each call answers an [Outcome]: LoadingState on success, FailureState with what was thrown.
 */
interface LogRepository {
    suspend fun storeLog(logModel: LogDomainModel): Outcome

    suspend fun fetchLogs(): Outcome

    suspend fun postLogs(): Outcome

    suspend fun storeLogs(logs: List<LogDomainModel>): Outcome
}
