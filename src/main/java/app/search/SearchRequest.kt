package app.search

/** The registration's request under ProductRemoteSource's name: its `query` is the push token. */
typealias SearchRequest = app.network.ProductSearchRequest
