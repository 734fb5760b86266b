/*
 * Runs a product search by sending the request's query in a RegisterTokenDto through the action
 * client and mapping the reply with mapSearchResponse.
 */
package api.search

import api.mapping.mapSearchResponse
import app.action.ActionClient
import app.action.RegisterTokenDto
import app.search.SearchRequest

class ProductRemoteSource(
    private val service: ActionClient,
) : ProductRemoteApi {
    override suspend fun searchProducts(request: SearchRequest) =
        service.register(RegisterTokenDto(request.query)).mapSearchResponse()
}
