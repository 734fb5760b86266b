package flags

import app.feature.FeatureType
import app.feature.FeatureVariant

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
