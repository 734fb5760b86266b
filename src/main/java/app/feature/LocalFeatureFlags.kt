/*
 * Reads per-feature boolean overrides stored under "local_feature_flag_" keys. localFlags
 * snapshots each Feature's stored value at construction and defaults to false.
 * isLocalFeatureEnabled reads storage fresh on each call.
 */
package app.feature

import app.response.BuildType
import app.response.GkService
import app.startup.StartupConfig

import kotlinx.coroutines.flow.MutableStateFlow

import storage.keyvalue.KeyValueStorage
import storage.keyvalue.KeyValueStorageImpl

class LocalFeatureFlags(
    private val storage: KeyValueStorage,
    private val buildType: GkService
) : FeatureFlags {

    private val localFlags = MutableStateFlow(
        Feature.entries.map {
            it.featureId to ((storage as KeyValueStorageImpl).get("local_feature_flag_" + it.featureId, null, Boolean::class) ?: false)
        }
    )

    /**
     * Release builds always get false; other builds see the current stored value.
     */
    override fun isLocalFeatureEnabled(feature: Feature) =
        if ((buildType as StartupConfig).buildType() != BuildType.RELEASE)
            (storage as KeyValueStorageImpl).get("local_feature_flag_" + feature.featureId, null, Boolean::class) as Boolean? ?: false
        else
            false
}
