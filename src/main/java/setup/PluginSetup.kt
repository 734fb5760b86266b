package setup

import api.client.ApiErrorDto
import api.client.ApiErrorDtoSerializer
import api.feature.ABFeaturesDto
import api.feature.ABFeaturesDtoSerializer
import api.feature.PostFeaturesInputDto
import api.feature.PostFeaturesInputDtoSerializer
import app.order2.CheckoutOrderResultDto
import app.order2.UserInfoDto
import app.order2.UserInfoDtoSerializer
import app.refund2.UserInfoEmailDto
import app.refund2.UserInfoEmailDtoSerializer
import app.order2.CheckoutOrderResultDtoSerializer
import app.order2.OrderDtoV1
import app.order2.OrderDtoV1Serializer
import app.order2.OrderHistoryDto
import app.order2.OrderHistoryDtoSerializer
import app.order2.Pickup
import app.order2.PickupOrderEditionDtoV1
import app.order2.PickupOrderEditionDtoV1Serializer
import app.order2.PickupSerializer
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
        // The orders API's bodies and answers.
        contextual(PickupOrderEditionDtoV1::class, PickupOrderEditionDtoV1Serializer)
        contextual(Pickup::class, PickupSerializer)
        contextual(OrderDtoV1::class, OrderDtoV1Serializer)
        contextual(OrderHistoryDto::class, OrderHistoryDtoSerializer)
        contextual(CheckoutOrderResultDto::class, CheckoutOrderResultDtoSerializer)
        contextual(LogsDto::class, LogsDtoSerializer)
        contextual(PostFeaturesInputDto::class, PostFeaturesInputDtoSerializer)
        contextual(ABFeaturesDto::class, ABFeaturesDtoSerializer)
        contextual(SimulationDto::class, SimulationDtoSerializer)
        contextual(ProductsDto::class, ProductsDtoSerializer)
        // The checkout's validation bodies (ActionClient).
        contextual(UserInfoEmailDto::class, UserInfoEmailDtoSerializer)
        contextual(UserInfoDto::class, UserInfoDtoSerializer)
        // The attribution workers' and the push token registration's bodies (ActionClient).
        contextual(app.action.AttributionDto::class, app.action.AttributionDtoSerializer)
        contextual(app.action.RegisterTokenDto::class, app.action.RegisterTokenDtoSerializer)
        // The upscale request and answer.
        contextual(app.flow2.UpscaleRequestDto::class, app.flow2.UpscaleRequestDtoSerializer)
        contextual(app.flow2.UpscaleResponseDto::class, app.flow2.UpscaleResponseDtoSerializer)
        // The marketing opt-in's body.
        contextual(renberix.OptInDto::class, renberix.OptInDtoSerializer)
        // The surveys and the stores answers.
        contextual(app.survey2.SurveysDto::class, app.survey2.SurveysDtoSerializer)
        contextual(app.serialization2.StoreDto::class, app.serialization2.StoreDtoSerializer)
        contextual(app.serialization2.StoresDto::class, app.serialization2.StoresDtoSerializer)
        // The location search's answer.
        contextual(app.action.LocationsDto::class, app.action.LocationsDtoSerializer)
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
