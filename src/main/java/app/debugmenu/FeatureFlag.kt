/*
 * Describes a feature flag by its name, an optional display name resource and its on state.
 */
package app.debugmenu

data class FeatureFlag(
    val name: String,
    val displayNameResId: Int?,
    val enabled: Boolean,
)
