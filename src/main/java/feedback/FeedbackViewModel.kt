package feedback

import androidx.lifecycle.ViewModel
import app.analytics3.AnalyticsEventLogger
import app.analytics3.AttributionEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The feedback form of the help menu, written from its event handler (the merged lambda's kind 4): the text and
 * e-mail as typed, and the submit, which sends the trimmed feedback and e-mail as app_feedback_submitted through
 * the app's tracker (its log queue, sent to the backend's log endpoint) and empties the form.
 */
class FeedbackViewModel(val analytics: AttributionEvents) : ViewModel() {
    val state = MutableStateFlow(FeedbackState())

    fun onEvent(event: FeedbackEvent) {
        when (event) {
            FeedbackEvent.Submit -> {
                val currentState = state.value
                // If the text is blank after trimming, both fields are cleared, nothing is
                // logged and feedbackSubmitted is left as it was.
                if (currentState.text.trim().isNotEmpty()) {
                    (analytics as AnalyticsEventLogger).eventLogger.logEvent(
                        "app_feedback_submitted",
                        mapOf("feedback" to currentState.text.trim(), "userEmail" to currentState.email.trim())
                    )
                    state.value = FeedbackState(text = "", email = "", feedbackSubmitted = true)
                } else {
                    state.update { it.copy(text = "", email = "") }
                }
            }
            is OnTextChanged -> state.update { it.copy(text = event.text) }
            is OnEmailChanged -> state.update { it.copy(email = event.email) }
        }
    }
}
