package api.product

import api.client.HttpResponse

/**
 * The products endpoint of the app's API (GET v3/products, implemented by api.product.ProductsLoader): answers an
 * ErrorResult, a NoContentResponse or a SuccessResult holding the [ProductsDto].
 */
interface ProductApi {
    suspend fun fetchProducts(): HttpResponse
}

/** The name ProductsLoader gives [ProductApi]. */
typealias ProductsRepository = ProductApi
