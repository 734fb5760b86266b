package app.network

import api.client.HttpResponse

/**
 * The push token's registration call, under the name its repository gives it: `searchProducts` sends the request's
 * query, the token, to `v1/actions/register` (Koin binds it to api.search.ProductRemoteSource, on ActionClient.register).
 */
fun interface ProductSearchApi {
    suspend fun searchProducts(request: ProductSearchRequest): HttpResponse
}

/** The registration's request: [query] is the push token. */
data class ProductSearchRequest(val query: String)
