package flags

import api.client.SuccessResult
import api.feature.ABFeaturesDto
import api.feature.DeviceVariantDto
import api.feature.FeaturesApi
import api.feature.PostFeaturesInputDto
import app.feature.FeatureType
import app.feature.FeatureVariant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The remote feature flags (A/B variants) as the main host reads them. */
interface FeatureFlagsProvider {
    /** Whether [flag] is on with [variant] (e.g. SCREEN_RECORDING "ON") in the applied flags. */
    fun hasValue(flag: FeatureType, variant: String): Boolean
}

/** Where the flags come from: [fetch] gets them and calls back; [fetched] holds the last ones got. */
interface FeatureFlagsRemoteSource {
    val fetched: List<FeatureVariant>
    fun fetch(onFetched: () -> Unit)
}

/**
 * The flags applied at the last [applyFetchedFlags], so that code reading them during one screen's set-up sees one
 * set (the fetched ones apply from the fetch's callback on).
 */
class FeatureFlagsProviderImpl(val remoteSource: FeatureFlagsRemoteSource) : FeatureFlagsProvider {
    private var applied: List<FeatureVariant> = emptyList()

    fun applyFetchedFlags() {
        applied = remoteSource.fetched
    }

    override fun hasValue(flag: FeatureType, variant: String) =
        applied.any { it.type == flag && it.variantId == variant }
}

/**
 * The flags of the features endpoint (`POST v1/features`, [FeaturesApi]): the variants it answers for the app's known
 * features (ids compared without case), sent back on the next fetch so that the device keeps them. A failed fetch
 * keeps the last flags and does not call back.
 */
class FeaturesRemoteSource(private val api: FeaturesApi, private val scope: CoroutineScope) : FeatureFlagsRemoteSource {

    override var fetched: List<FeatureVariant> = emptyList()
        private set

    override fun fetch(onFetched: () -> Unit) {
        scope.launch {
            val held = PostFeaturesInputDto(fetched.map { DeviceVariantDto(it.variantId) })
            val features = ((api.fetchFeatures(held) as? SuccessResult)?.data as? ABFeaturesDto)?.features ?: return@launch
            fetched = features.mapNotNull { feature ->
                FeatureType.entries.firstOrNull { it.featureId.equals(feature.id, ignoreCase = true) }
                    ?.let { FeatureVariant(it, it.featureId, feature.variant.id) }
            }
            withContext(Dispatchers.Main) { onFetched() }
        }
    }
}
