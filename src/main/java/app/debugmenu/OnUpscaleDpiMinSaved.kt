/*
 * SettingSaver variant 1 sends this event with the entered text as it is.
 */
package app.debugmenu

data class OnUpscaleDpiMinSaved(val value: String) : DebugMenuEvent()
