/*
 * A DebugMenuEvent that carries a cart limit value as a String.
 */
package app.debugmenu

data class OnCartLimitSaved(
    val value: String,
) : DebugMenuEvent()
