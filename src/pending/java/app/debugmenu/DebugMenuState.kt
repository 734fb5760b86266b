package app.debugmenu

/**
 * The cart limit price is a Double, while the other limits are whole-number Ints.
 */
data class DebugMenuState(
    val deviceId: String,
    val featureFlags: List<FeatureFlagItem>,
    val localFeatureFlags: List<LocalFeatureFlagItem>,
    val cartLimitPrice: Double,
    val maxCartItems: Int,
    val upscaleDpiMinPercentage: Int,
    val upscaleDpiMaxPercentage: Int,
)
