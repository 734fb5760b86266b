package app.errors

/** Ktor's io.ktor.client.HttpClientConfig, the block an HttpClient is set up with (ApiClientConfigurator). */
typealias HttpClientConfig<T> = io.ktor.client.HttpClientConfig<T>

/** Ktor's io.ktor.client.HttpClient, as api.product.ProductsLoader names it. */
typealias HttpClient = io.ktor.client.HttpClient
