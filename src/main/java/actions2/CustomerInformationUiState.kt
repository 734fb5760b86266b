/*
 * Immutable state of the customer form's e-mail check; every flag defaults to false and the
 * suggestion to null.
 */
package actions2

data class CustomerInformationUiState(
    val isEmailSuggestionLoading: Boolean = false,
    val isEmailValid: Boolean = false,
    val emailSuggestion: String? = null,
    val hasEmailSuggestionBeenShowed: Boolean = false,
    val hasEmailSuggestionBeenChecked: Boolean = false
)
