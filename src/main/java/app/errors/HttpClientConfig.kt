package app.errors

/** Ktor's io.ktor.client.HttpClientConfig, the block an HttpClient is set up with (ApiClientConfigurator). */
typealias HttpClientConfig<T> = io.ktor.client.HttpClientConfig<T>
