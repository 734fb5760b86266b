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

    fun isValid(): Boolean = validationFunction(text)
}
