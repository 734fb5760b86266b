package api.search

/** The push token's registration call under the name ProductRemoteSource implements (`searchProducts`). */
typealias ProductRemoteApi = app.network.ProductSearchApi
