/*
 * SettingSaver variant 3 sends this event with the entered text as it is.
 */
package app.debugmenu

data class OnMaxCartItemsSaved(val value: String) : DebugMenuEvent()
