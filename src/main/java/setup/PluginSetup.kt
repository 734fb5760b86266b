package setup

import api.client.ApiErrorDto
import api.client.ApiErrorDtoSerializer
import catalog.CatalogDto
import catalog.CatalogDtoSerializer
import catalog.CategoryDto
import catalog.CategoryDtoSerializer
import catalog.HomepageDto
import catalog.HomepageDtoSerializer
import catalog.ProductPageDto
import catalog.ProductPageDtoSerializer
import catalog.SimulationDto
import catalog.SimulationDtoSerializer
import api.product.ProductsDto
import api.product.ProductsDtoSerializer
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import log.api.LogsDto
import log.api.LogsDtoSerializer

/**
 * The JSON of the app's API. The DTOs' serializers are hand-written objects (no serialization plugin runs), so each
 * DTO that a call decodes with `body<T>()` is registered here as a contextual serializer, which Ktor looks up first.
 */
val apiJson: Json = Json {
    ignoreUnknownKeys = true
    serializersModule = SerializersModule {
        contextual(ApiErrorDto::class, ApiErrorDtoSerializer)
        contextual(CatalogDto::class, CatalogDtoSerializer)
        contextual(CategoryDto::class, CategoryDtoSerializer)
        contextual(HomepageDto::class, HomepageDtoSerializer)
        contextual(ProductPageDto::class, ProductPageDtoSerializer)
        contextual(LogsDto::class, LogsDtoSerializer)
        contextual(SimulationDto::class, SimulationDtoSerializer)
        contextual(ProductsDto::class, ProductsDtoSerializer)
    }
}

/**
 * The set-up blocks of the API client's plugins (ApiClientConfigurator), by kind: 1 registers [apiJson] for
 * application/json with ContentNegotiation; 2 sets HttpTimeout's request and socket timeouts to 30 s and the connect
 * timeout to 15 s.
 */
class PluginSetup(private val kind: Int) : (Any) -> Unit {
    override fun invoke(config: Any) {
        when (kind) {
            1 -> (config as ContentNegotiationConfig).json(apiJson)
            2 -> with(config as HttpTimeoutConfig) {
                requestTimeoutMillis = 30_000L
                connectTimeoutMillis = 15_000L
                socketTimeoutMillis = 30_000L
            }
        }
    }
}
