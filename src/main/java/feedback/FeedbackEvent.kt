package feedback

// The events of the feedback form (email and text changes, and the submit).
abstract class FeedbackEvent {
    /** Sends the form's feedback (app_feedback_submitted) when its text is not blank. */
    data object Submit : FeedbackEvent()
}
