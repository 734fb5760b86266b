package util

import app.log.UiHelpers
import response.LocalErrorResponse
import response.ResponseBase

/** Failure logging as the GardeVia boost's job handlers call it: [prefix] and [message], reported when [report] (UiHelpers.logAndReport). */
object HashHelper {
    fun logFailure(prefix: String, message: String?, report: Boolean) = UiHelpers.logAndReport(prefix + message, report)

    /** A caught [throwable] as the error response a write returns (storage.RaldaVoRepository), logged as [logFailure] does. */
    fun createError(prefix: String, message: String?, report: Boolean, throwable: Throwable): ResponseBase =
        LocalErrorResponse(throwable).also { logFailure(prefix, message, report) }
}
