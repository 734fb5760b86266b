/*
 * Implements TokenRepository on top of a search API and a key-value store. fetchRegistration wraps
 * the API call's response in an ApiResult. storeToken saves the token under one fixed key.
 * isTokenRegistered compares the stored value under that same key with a given token. Both store
 * methods catch any Throwable, log its message, and convert the resulting response into an
 * Outcome.
 */
package pushtoken

import app.network.ProductSearchApi
import app.network.ProductSearchRequest
import app.response.ApiResult
import response.Done
import response.FailureResponse
import response.LocalErrorResponse
import response.Success
import app.flow7.Outcome
import app.ui.common.LogUtils
import app.ui.screens2.toUiState
import storage.keyvalue.KeyValueStorage

class TokenRepositoryImpl(
    private val api: ProductSearchApi,
    private val store: KeyValueStorage

): TokenRepository {

    override suspend fun fetchRegistration(read: ProductSearchRequest): ApiResult<*> = ApiResult.production(api.searchProducts(read))

    override fun storeToken(token: String): Outcome {
        val result: response.ResponseBase = try {
            store.put("registered_fcm_token_key", token, String::class)
            Done
        } catch (e: Throwable) {
            LogUtils.logError("safeExecute: " + e.message, true)
            LocalErrorResponse(e)
        }
        return result.toUiState()
    }

    override fun isTokenRegistered(token: String): Outcome {
        val result = try {
            // If the read yields null, the comparison is false because token is non-null, so
            // Success(false) results.
            Success(store.get("registered_fcm_token_key", null, String::class) == token)
        } catch (e: Throwable) {
            LogUtils.logError("safeExecute: " + e.message, true)
            FailureResponse(e)
        }
        return result.toUiState()
    }
}
