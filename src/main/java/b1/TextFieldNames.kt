package b1

/**
 * foundation's text-input state under the name the decompiled debug menu gives it (foundation 1.7):
 * - f_2 = androidx.compose.foundation.text.input.TextFieldState (the state a debug menu field edits, which
 *   app.components.EditableTextField takes).
 */
typealias f_2 = androidx.compose.foundation.text.input.TextFieldState
