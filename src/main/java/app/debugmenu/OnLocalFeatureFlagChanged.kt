/*
 * Event that reports a local feature flag's name and its new enabled state.
 */
package app.debugmenu

data class OnLocalFeatureFlagChanged(val name: String, val enabled: Boolean) : DebugMenuEvent()
