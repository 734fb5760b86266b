/*
 * Handles input field events by kind: 0 reacts to focus changes, 1 stores typed text with
 * whitespace removed, and any other kind stores the text unchanged.
 */
package app.ui.compose2

import chars.CharClasses
import components.InputFieldState
import focus.FocusState
import focus.FocusStateImpl

class TextFieldCallback(
    val state: InputFieldState,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val focusState = value as FocusState
                val isFocused = (focusState as FocusStateImpl).isFocused
                val state = this.state
                // The error shows only after focus leaves a non-empty, invalid field. An empty
                // field or a focused one clears it.
                state.errorVisible = !isFocused && state.text.length != 0 && !state.isValid()
            }
            1 -> {
                val text = value as String
                val builder = StringBuilder()
                for (i in 0 until text.length) {
                    val ch = text[i]
                    // For example, " 12 34 " is stored as "1234".
                    if (!CharClasses.isWhitespace(ch)) builder.append(ch)
                }
                state.text = builder.toString()
            }
            else -> {
                val text = value as String
                state.text = text
            }
        }
    }
}
