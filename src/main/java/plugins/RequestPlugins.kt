package plugins

import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.api.ClientPlugin

/** Ktor's io.ktor.client.plugins.DefaultRequest (its companion is the plugin): the base address and headers of every request. */
typealias DefaultRequest = io.ktor.client.plugins.DefaultRequest

/** Ktor's io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder. */
typealias DefaultRequestBuilder = io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder

/** Ktor's HttpTimeout plugin (io.ktor.client.plugins.HttpTimeout), set up by PluginSetup(2). */
val RequestPlugin: ClientPlugin<HttpTimeoutConfig> = HttpTimeout
