/*
 * Immutable snapshot that DebugMenuContent renders: a device id, two feature flag lists, and the
 * numeric overrides.
 */
package app.debugmenu

data class DebugMenuState(
    val deviceId: String,
    val featureFlags: List<FeatureFlag>,
    val localFeatureFlags: List<FeatureFlag>,
    val cartLimitPrice: Double,
    val maxCartItems: Int,
    val upscaleDpiMinPercentage: Int,
    val upscaleDpiMaxPercentage: Int,
)
