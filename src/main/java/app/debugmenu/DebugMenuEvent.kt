package app.debugmenu

/**
 * Edits made in the debug menu: feature flags, cart limits, upscale DPI bounds.
 */
sealed class DebugMenuEvent
