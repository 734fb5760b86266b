package featureflags

/** The remote feature flags (ids and variants), under the name MainActivity reads (`FeatureFlag.SCREEN_RECORDING`). */
typealias FeatureFlag = app.feature.FeatureType
