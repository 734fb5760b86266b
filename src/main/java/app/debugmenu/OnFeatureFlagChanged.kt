/*
 * Event that reports a feature flag's name and its new enabled state.
 */
package app.debugmenu

data class OnFeatureFlagChanged(val name: String, val enabled: Boolean) : DebugMenuEvent()
