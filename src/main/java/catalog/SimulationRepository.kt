/*
 * Sends one GET per call and maps the response to a status-carrying result, so a caller can tell a
 * remote error, an empty answer and an unreadable body apart.
 */
package catalog

import api.client.ApiClient
import api.client.ApiErrorDto
import api.client.ErrorResult
import api.client.HttpClientProvider
import api.client.HttpResponse
import api.client.NoContentResponse
import api.client.SuccessResult
import app.design.SimulationApi
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

/**
 * GET v2/catalogs/designs/{designId}/simulations/{productId}, with the status handling of CatalogRepository: an error
 * body as ApiErrorDto, 204 as NoContentResponse, else the decoded SimulationDto; any failure as an ErrorResult.
 */
class SimulationRepository(private val clientProvider: ApiClient) : SimulationApi {
    override suspend fun fetchSimulation(designId: Int, productId: String): HttpResponse = try {
        // A provider that is not an HttpClientProvider throws here, and the outer catch turns that
        // into an ErrorResult.
        val response = (clientProvider as HttpClientProvider).httpClient()
            .get(urlString = "v2/catalogs/designs/$designId/simulations/$productId")
        val status = response.status.value
        when {
            !response.status.isSuccess() -> try {
                // An error body that can't be decoded still keeps its status code.
                ErrorResult(statusCode = status, errorBody = response.body<ApiErrorDto>())
            } catch (t: Exception) {
                ErrorResult(exception = t, statusCode = status)
            }
            // Checked before decoding, since a 204 has no body to read as a SimulationDto.
            response.status == HttpStatusCode.NoContent -> NoContentResponse(status)
            else -> try {
                SuccessResult(status, response.body<SimulationDto>())
            } catch (t: Exception) {
                ErrorResult(exception = t, statusCode = status)
            }
        }
    } catch (t: Exception) {
        // Failures before a response arrives, such as a network error, carry no status code.
        ErrorResult(exception = t)
    }
}
