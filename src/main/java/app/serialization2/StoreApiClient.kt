/*
 * Fetches one store by id, or the stores near a latitude and longitude, with Ktor GET requests,
 * and turns every outcome into an ApiResponse instead of throwing. Both methods follow the same
 * path: build the request, sort the status into failure, no content or success, then decode the
 * matching body.
 */
package app.serialization2

import api.client.ApiClient
import api.client.ApiErrorDto
import api.client.ApiResponse
import api.client.ErrorResult
import api.client.HttpClientProvider
import api.client.NoContentResponse
import api.client.SuccessResult
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException

// ── Implementation ────────────────────────────────────────────────────────────

class StoreApiClient(
    private val provider: ApiClient,
) : StoreApi {

    override suspend fun fetchStore(storeId: String, products: List<String>?): ApiResponse<StoreDto> =
        try {
            // The provider is cast on every call. If it is some other ApiClient, the
            // ClassCastException reaches the outer catch and becomes an ErrorResult with no
            // status.
            val client = (provider as HttpClientProvider).client()
            val response = client.get {
                url("v1/stores/$storeId")
                // Ktor skips a null value, so null products sends no parameter, while listOf("a",
                // "b") sends products=a,b.
                parameter("products", products?.joinToString(","))
            }
            // For a non-2xx status the server's ApiErrorDto is read. If that body fails to decode,
            // the ErrorResult still carries the status, together with the decode exception.
            if (!response.status.isSuccess()) {
                try {
                    val error = response.body<ApiErrorDto>()
                    ErrorResult(null, response.status.value, error)
                } catch (e: Exception) {
                    ErrorResult(e, response.status.value, null)
                }
            } else if (response.status == HttpStatusCode.NoContent) {
                // 204 counts as a success, so it is checked after the failure branch but before
                // decoding, because it has no body to read.
                NoContentResponse(response.status.value)
            } else {
                try {
                    val store = response.body<StoreDto>()
                    SuccessResult(response.status.value, store)
                } catch (e: Exception) {
                    ErrorResult(e, response.status.value, null)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the generic catch below cannot swallow coroutine
            // cancellation.
            throw e
        } catch (e: Exception) {
            // Failures that happen before any status is known give an ErrorResult with neither a
            // status nor an error body.
            ErrorResult(e, null, null)
        }

    /**
     * The same flow as fetchStore, with the coordinates sent as query parameters and the body
     * decoded as StoresDto.
     */
    override suspend fun fetchNearbyStores(latitude: Double, longitude: Double, products: List<String>?): ApiResponse<StoresDto> =
        try {
            val client = (provider as HttpClientProvider).client()
            val response = client.get {
                url("v1/stores")
                parameter("latitude", latitude)
                parameter("longitude", longitude)
                parameter("products", products?.joinToString(","))
            }
            if (!response.status.isSuccess()) {
                try {
                    val error = response.body<ApiErrorDto>()
                    ErrorResult(null, response.status.value, error)
                } catch (e: Exception) {
                    ErrorResult(e, response.status.value, null)
                }
            } else if (response.status == HttpStatusCode.NoContent) {
                NoContentResponse(response.status.value)
            } else {
                try {
                    val stores = response.body<StoresDto>()
                    SuccessResult(response.status.value, stores)
                } catch (e: Exception) {
                    ErrorResult(e, response.status.value, null)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(e, null, null)
        }
}
