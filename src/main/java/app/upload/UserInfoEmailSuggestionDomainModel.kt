/*
 * Pairs a validity flag with a suggestion string that may be null.
 */
package app.upload

data class UserInfoEmailSuggestionDomainModel(
    val isValid: Boolean,
    val suggestion: String?
)
