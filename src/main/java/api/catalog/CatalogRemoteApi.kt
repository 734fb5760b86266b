package api.catalog

import api.feature.DeviceFeatureDto
import api.feature.PostFeaturesInputDto
import app.features.FeaturesDomainModel
import app.response.ApiResult

/**
 * The features (A/B variants) call under the name the second copy of the catalog source gives it
 * ([CatalogRemoteSource]): posts the device's variants and answers the variants the service holds for it.
 */
interface CatalogRemoteApi {
    suspend fun fetchCatalog(input: FeaturesDomainModel): ApiResult<FeaturesDomainModel>
}

/**
 * The features body as [CatalogRemoteSource] builds it (`PostFeaturesInputDto(device = ..)`, one entry per feature with
 * its variant): the first commit's body carries the variants alone, and the service reads the variant ids from either.
 */
internal fun PostFeaturesInputDto(device: List<DeviceFeatureDto>): PostFeaturesInputDto =
    PostFeaturesInputDto(device.map { it.variant })
