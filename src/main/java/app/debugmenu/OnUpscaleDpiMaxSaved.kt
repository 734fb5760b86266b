/*
 * SettingSaver variant 2 sends this event with the entered text as it is.
 */
package app.debugmenu

data class OnUpscaleDpiMaxSaved(val value: String) : DebugMenuEvent()
