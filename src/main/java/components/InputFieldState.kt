package components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** A form field's text with its check and the message shown when the check fails (the card form's fields). */
class InputFieldState(
    initialText: String,
    val validationErrorMessage: String,
    private val validationFunction: (String) -> Boolean,
) {
    var text by mutableStateOf(initialText)

    /** Whether the field shows its error: set by the focus callback (app.ui.compose2.TextFieldCallback kind 0). */
    var errorVisible by mutableStateOf(false)

    fun isValid(): Boolean = validationFunction(text)
}
