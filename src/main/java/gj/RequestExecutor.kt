package gj

import app.response.ApiResult

/**
 * A GET of one API path whose raw body the caller reads ([ApiRequestExecutor]); declared nowhere in the first commit,
 * written from its implementation.
 */
interface RequestExecutor {
    suspend fun executeRequest(s: String): ApiResult<*>
}
