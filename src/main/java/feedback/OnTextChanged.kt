/*
 * A FeedbackEvent whose only data is the changed text string, compared by value.
 */
package feedback

data class OnTextChanged(val text: String) : FeedbackEvent()
