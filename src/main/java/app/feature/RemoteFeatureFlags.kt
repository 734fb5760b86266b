package app.feature

import api.client.SuccessResult
import api.feature.ABFeaturesDto
import api.feature.FeaturesApi
import api.feature.PostFeaturesInputDto
import app.logging.AppLogger
import flags.FeatureFlagsRemoteSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The A/B variants from the features service (FeaturesFetcher), which answers the device (by the device id header)
 * its variants: a fetch keeps the answer's variants of the known [FeatureType]s, a failed fetch the last ones.
 * [fetch] calls back on the main thread either way.
 */
class RemoteFeatureFlags(
    private val api: FeaturesApi,
    private val scope: CoroutineScope,
) : FeatureFlagsRemoteSource {
    @Volatile
    override var fetched: List<FeatureVariant> = emptyList()
        private set

    override fun fetch(onFetched: () -> Unit) {
        scope.launch {
            when (val result = api.fetchFeatures(PostFeaturesInputDto(emptyList()))) {
                is SuccessResult -> fetched = (result.data as ABFeaturesDto).features.mapNotNull { feature ->
                    FeatureType.entries.firstOrNull { it.featureId == feature.id }
                        ?.let { FeatureVariant(it, feature.id, feature.variant.id) }
                }
                else -> AppLogger.log("features fetch failed: $result")
            }
            withContext(Dispatchers.Main) { onFetched() }
        }
    }
}
