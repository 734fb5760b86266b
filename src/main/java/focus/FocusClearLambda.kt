package focus

import androidx.compose.ui.focus.FocusManager

/** `clearFocusOnClick`'s click (kind 1): the focus is cleared (a text field closes its keyboard). */
class FocusClearLambda(private val focusManager: FocusManager, private val kind: Int) : () -> Unit {
    override fun invoke() = focusManager.clearFocus()
}
