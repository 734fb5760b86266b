/*
 * Holds a text field's current text, whether an error is shown and which error message goes with
 * it, and judges the text with the validator. Callers read or write `text`, then call validate(),
 * which picks a message and sets the show-error flag. isValid gives the same verdict without
 * touching any error state. Equality and hashing cover only the constructor values and isRequired,
 * never the current text or the error states.
 */
package app.ui.compose2

/** State class for text field input validation */
@Suppress("UNCHECKED_CAST")
class TextFieldState2(
    val initialText: String,
    val validationErrorMessage: String = "",
    val requiredErrorMessage: String = "",
    val validator: (String) -> Boolean = d1.n(7) as (String) -> Boolean
) {
    /**
     * Always true here, so validate() sends empty text to the required branch before the validator
     * ever runs.
     */
    val isRequired: Boolean = true

    // Mutable text state
    val textState: u1.h1_2 = u1.q_2.C(initialText)
    val showErrorState: u1.h1_2 = u1.q_2.C(false)
    val errorMessageState: u1.h1_2 = u1.q_2.C(validationErrorMessage)

    /**
     * The text lives in textState.value and is cast back to String on each read.
     */
    var text: String
        get() = textState.value as String
        set(value) {
            textState.value = value
        }

    /**
     * The length check comes first, so the validator never runs on an empty string here.
     */
    val isValid: Boolean
        get() = text.length > 0 && validator(text)

    fun setShowError(show: Boolean) {
        showErrorState.value = show
    }

    /** Validate the text. If the text was invalid the error is shown to the user */
    fun validate(): Boolean {
        val length = text.length
        val hasError: Boolean
        // Example: "" sets requiredErrorMessage and shows the error; "abc" that the validator
        // rejects sets validationErrorMessage instead.
        if (length == 0 && isRequired) {
            errorMessageState.value = requiredErrorMessage
            hasError = true
        } else if (validator(text)) {
            // On success the stored message is left as it was; only the show flag below hides it.
            hasError = false
        } else {
            errorMessageState.value = validationErrorMessage
            hasError = true
        }
        setShowError(hasError)
        // Reads back the flag that was just written, so this returns true exactly when hasError is
        // false.
        return !(showErrorState.value as Boolean)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextFieldState2) {
            return false
        }
        return initialText == other.initialText &&
            isRequired == other.isRequired &&
            validationErrorMessage == other.validationErrorMessage &&
            requiredErrorMessage == other.requiredErrorMessage &&
            validator == other.validator
    }

    override fun hashCode(): Int {
        val partial = c1.a_2.f(
            c1.a_2.f(y.c_2.d(initialText.hashCode() * 31, 31, isRequired), validationErrorMessage, 31),
            requiredErrorMessage,
            31
        )
        return validator.hashCode() + partial
    }

    override fun toString(): String {
        return "TextFieldState(initialText=" + initialText + ", isRequired=" + isRequired +
            ", validationErrorMessage=" + validationErrorMessage + ", requiredErrorMessage=" +
            requiredErrorMessage + ", validator=" + validator + ")"
    }
}
