package log.api

import api.client.HttpResponse

/** The log endpoint of the app's API (LogSender): posts a batch of logs. */
interface LogApi {
    suspend fun send(logsDto: LogsDto?): HttpResponse
}
