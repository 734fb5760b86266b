package app.tasks2

/**
 * The features repository that app.feature.CartViewModel (the FeatureFlags provider) loads its A/B variants from:
 * the first commit declares no class of this name, and the features service's source is
 * [flags.FeatureFlagsRemoteSource] (app.feature.RemoteFeatureFlags, on api.feature.FeaturesFetcher).
 */
typealias MediaRepository = flags.FeatureFlagsRemoteSource
