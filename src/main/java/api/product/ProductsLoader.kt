/*
 * Fetches products with a GET to v3/products and turns every outcome except coroutine cancellation
 * into an ApiResult instead of throwing. The HTTP client comes from the injected ApiClient, which
 * must also be an HttpClientProvider. A success status yields a NoContentResult for 204, or
 * otherwise a SuccessResult holding the decoded ProductsDto. Any other status yields an
 * ErrorResult that carries the decoded ApiErrorDto when the body parses.
 */
package api.product

import api.client.ApiClient
import api.client.ApiErrorDto
import api.client.ApiResult
import api.client.ErrorResult
import api.client.HttpClientProvider
import api.client.NoContentResult
import api.client.SuccessResult
import app.errors.HttpClient
import kotlin.coroutines.cancellation.CancellationException
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

class ProductsLoader(
    private val client: ApiClient
) : ProductsRepository {
    override suspend fun fetchProducts(): ApiResult<ProductsDto> {
        return try {
            // The cast throws if client is not an HttpClientProvider. The outer catch then turns
            // that into an ErrorResult with no status.
            val httpClient: HttpClient = (client as HttpClientProvider).httpClient
            val requestBuilder = HttpRequestBuilder().apply {
                url("v3/products")
                method = HttpMethod.Get
            }
            val apiResponse = HttpStatement(requestBuilder, httpClient).execute()
            if (apiResponse.status.isSuccess()) {
                // a 204 response has no body to decode
                if (apiResponse.status == HttpStatusCode.NoContent) {
                    return NoContentResult(apiResponse.status.value)
                }
                try {
                    val response = apiResponse.body<ProductsDto>()
                    SuccessResult(apiResponse.status.value, response)
                } catch (exception: Exception) {
                    ErrorResult(exception, apiResponse.status.value, null)
                }
            } else {
                try {
                    val error = apiResponse.body<ApiErrorDto>()
                    ErrorResult(null, apiResponse.status.value, error)
                } catch (exception: Exception) {
                    ErrorResult(exception, apiResponse.status.value, null)
                }
            }
        } catch (exception: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed by the generic Exception
            // catch below.
            throw exception
        } catch (exception: Exception) {
            // Failures that occur before any response exists, including the cast above, carry
            // neither a status nor an error body.
            ErrorResult(exception, null, null)
        }
    }
}
