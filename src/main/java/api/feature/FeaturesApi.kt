package api.feature

import api.client.ApiErrorDto
import api.client.HttpResponse

/**
 * The feature (A/B variant) endpoint of the app's API (FeaturesFetcher): posts the device's variants and answers
 * an ErrorResult, a NoContentResponse or a SuccessResult holding the [ABFeaturesDto].
 */
interface FeaturesApi {
    suspend fun fetchFeatures(cursorHolder: CursorHolder?): AppDataResponse<ABFeaturesDto, ApiErrorDto>
}

/** The name CatalogRemoteSource gives [FeaturesApi]. */
typealias FeaturesService = FeaturesApi

/** The body FeaturesFetcher posts: the device's feature variants. */
typealias CursorHolder = PostFeaturesInputDto

/** An API call's answer ([HttpResponse]) with the types of its success body and its error body. */
@Suppress("unused")
typealias AppDataResponse<T, E> = HttpResponse
