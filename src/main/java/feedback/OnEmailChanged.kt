/*
 * A FeedbackEvent whose only data is the changed email string, compared by value.
 */
package feedback

data class OnEmailChanged(val email: String) : FeedbackEvent()
