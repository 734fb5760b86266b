package feedback

// The events of the feedback form (email and text changes).
abstract class FeedbackEvent
