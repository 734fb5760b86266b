/*
 * Immutable feedback form snapshot holding the text, the email and a submitted flag, each with a
 * default.
 */
package feedback

data class FeedbackState(
    val text: String = "",
    val email: String = "",
    val feedbackSubmitted: Boolean = false
)
