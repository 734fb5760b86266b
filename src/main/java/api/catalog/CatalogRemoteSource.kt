/*
 * Converts the domain feature list into a PostFeaturesInputDto, sends it through FeaturesService,
 * and maps the success, no-content and error results to an app ApiResult. A successful body
 * becomes the domain model. A missing body or a failed conversion is logged, reported and returned
 * as UnexpectedError. Service errors go through mapError.
 */
package api.catalog

import api.client.ErrorResult
import api.client.NoContentResponse
import api.client.SuccessResult
import api.feature.DeviceFeatureDto
import api.feature.DeviceVariantDto
import api.feature.FeaturesService
import api.feature.PostFeaturesInputDto
import api.feature.mapping.toPaletteColors
import api.mapping.mapError
import api.feature.ABFeaturesDto
import app.features.FeatureDomainModel
import app.features.FeaturesDomainModel
import app.log.UiHelpers
import app.response.ApiResult

/**
 * Posts the device's feature variants and maps the response to a [FeaturesDomainModel].
 */
class CatalogRemoteSource(
    private val service: FeaturesService,
) : CatalogRemoteApi {

    override suspend fun fetchCatalog(
        input: FeaturesDomainModel,
    ): ApiResult<FeaturesDomainModel> {
        // Each element must be a FeatureDomainModel. This cast sits outside the try below, so a
        // wrong element type throws to the caller instead of becoming an ApiError.
        val request = PostFeaturesInputDto(
            device = input.featureDomainModels
                .map { (it as FeatureDomainModel).let { f -> DeviceFeatureDto(f.id, DeviceVariantDto(f.variant)) } },
        )

        return when (val result = service.fetchFeatures(request)) {
            is SuccessResult -> try {
                // A body of another type throws ClassCastException here and is caught like any
                // other mapping failure.
                val dto = result.data as ABFeaturesDto
                app.response.SuccessResult(dto.toPaletteColors())
            } catch (e: Exception) {
                UiHelpers.logAndReport("API: Unknown error (status=${result.statusCode}, exception=$e)", true)
                app.response.ApiError(app.response.UnexpectedError(e))
            }

            is NoContentResponse -> {
                UiHelpers.logAndReport(
                    "API: Expected response body but got No Content (status=${result.statusCode})",
                    true,
                )
                app.response.ApiError(
                    app.response.UnexpectedError(
                        IllegalStateException("Expected response body but got 204 No Content"),
                    ),
                )
            }

            is ErrorResult -> result.mapError()
        }
    }
}
