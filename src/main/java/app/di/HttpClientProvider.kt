package app.di

import api.client.ApiClient
import api.client.ApiClientConfigurator
import api.client.HttpClientProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

/**
 * Builds the app's ktor HttpClient on the OkHttp engine, set up by ApiClientConfigurator. config is
 * the StartupConfig the request headers are read from.
 */
class HttpClientProviderImpl(override val config: Any) : HttpClientProvider {
    override val httpClient: HttpClient by lazy { HttpClient(OkHttp, ApiClientConfigurator(this)) }
}

/** The API client the remote sources hold; they cast it to HttpClientProvider to reach its client. */
class ApiClientImpl(provider: HttpClientProvider) : ApiClient, HttpClientProvider by provider
