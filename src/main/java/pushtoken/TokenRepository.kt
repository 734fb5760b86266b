package pushtoken

import app.flow7.LoadingState
import app.flow7.Outcome
import app.network.ProductSearchRequest
import app.response.ApiResult
import app.response.SuccessResult

/**
 * The push token's registration with the backend (`v1/actions/register`), remembered under registered_fcm_token_key.
 */
interface TokenRepository {
    suspend fun fetchRegistration(read: ProductSearchRequest): ApiResult<*>

    fun storeToken(token: String): Outcome

    fun isTokenRegistered(token: String): Outcome

    /** Registers a token not yet registered and, once the backend took it, stores it. */
    suspend fun registerToken(token: String) {
        val registered = isTokenRegistered(token)
        if (registered is LoadingState && registered.data == true) return
        if (fetchRegistration(ProductSearchRequest(token)) is SuccessResult) storeToken(token)
    }
}
