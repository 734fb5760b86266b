package api.client

import io.ktor.client.HttpClient

/**
 * The app's API client as the remote sources hold it; they reach its HTTP client by casting it to
 * HttpClientProvider.
 */
interface ApiClient

/**
 * Gives the ktor HttpClient that the API calls go through (set up by ApiClientConfigurator), and the
 * startup configuration its headers are read from. Callers reach the client under four names.
 */
interface HttpClientProvider {
    val config: Any

    val httpClient: HttpClient

    fun httpClient(): HttpClient = httpClient

    fun client(): HttpClient = httpClient

    fun createClient(): HttpClient = httpClient
}
