/*
 * Configures an HTTP client in two layers. ApiClientConfigurator installs a content plugin and a
 * request plugin, each with its own PluginSetup, then installs DefaultRequest. The DefaultRequest
 * block hands each request builder to an ApiHeadersConfigurator built from the same
 * HttpClientProvider. That configurator reads the startup config to set the base address, JSON
 * content type and the app, device, locale and environment headers.
 */
package api.client

import app.errors.HttpClientConfig
import app.startup.StartupConfig
import deviceid.DeviceIdProvider
import io.ktor.http.ContentType
import http.takeFrom
import io.ktor.client.request.header
import message.contentType
import negotiation.ContentPlugin
import plugins.DefaultRequest
import plugins.DefaultRequestBuilder
import plugins.RequestPlugin
import setup.PluginSetup
import text.Strings

import java.util.Locale

class ApiClientConfigurator(private val dependencies:HttpClientProvider) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config:HttpClientConfig<*>) {
        config.install(ContentPlugin, PluginSetup(1))
        config.install(RequestPlugin, PluginSetup(2))
        val headersConfigurator = ApiHeadersConfigurator(dependencies)
        config.install(DefaultRequest) { headersConfigurator(this) }
    }
}

// Sets the base address and the app and device headers sent with every request.
class ApiHeadersConfigurator(private val dependencies:HttpClientProvider) : (DefaultRequestBuilder) -> Unit {
    override fun invoke(config:DefaultRequestBuilder) {
        // Throws ClassCastException if the provider's config is not a StartupConfig, so the
        // provider must be set up with one before any request is built.
        val configuration = dependencies.config as StartupConfig
        // A JVM system property, when set, replaces the built-in base address.
        config.url.takeFrom(System.getProperty("pelredor.api.baseUrl") ?: "https://api.printshop.example/api/")
        config.contentType(ContentType.Application.Json)
        config.header("quarera-packageName", Strings.replace("com.printshop.pelredor.retail", ".debug", ""))
        config.header("quarera-versionCode", "1000")
        val deviceIdProvider = configuration.deviceIdProvider as DeviceIdProvider
        // The device ID is fetched again each time this block runs, not cached here.
        val deviceId = deviceIdProvider.getDeviceId()
        config.header("quarera-deviceId", deviceId)
        // Epoch milliseconds at the moment the builder is configured, so each configured request
        // carries its own time.
        config.header("quarera-deviceTimestamp", System.currentTimeMillis().toString())
        // Sends the default locale as a BCP 47 tag, for example "en-US", read at build time.
        config.header("quarera-deviceLocale", Locale.getDefault().toLanguageTag())
        config.header("quarera-appEnvironment", configuration.buildType().name)
        config.header("quarera-purchaseCountry", "US")
    }
}
