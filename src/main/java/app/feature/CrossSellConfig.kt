package app.feature

/** The cross-sell settings: the A/B variants of [FeatureType.CROSS_SELL] (hasValue tells a variant). */
typealias CrossSellConfig = flags.FeatureFlagsProvider
