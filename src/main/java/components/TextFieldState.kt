package components

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose2.TextFieldState2

/**
 * A form field's state as the customer form of `actions2/CheckoutCustomerInfo.kt` builds it: the first commit's
 * `TextFieldState2` (errorMessage = its validationErrorMessage, additionalTest = its validator; a field without a
 * test takes any non-empty text).
 */
fun TextFieldState(
    initialText: String,
    errorMessage: String = "",
    requiredErrorMessage: String = "",
    additionalTest: (String) -> Boolean = { true },
): TextFieldState2 = TextFieldState2(initialText, errorMessage, requiredErrorMessage, additionalTest)

/** The form's filled button with [text] (the theme's button). */
@Composable
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, text: String) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
}
