package app.checkout5

/**
 * The thank-you screen's state in PostCheckoutViewModel: [Loading] until the placed order's info is read, then
 * [Success] with it, or [Error] when none was kept;
 * [OrderReview] when a post-order decision is made.
 */
abstract class PostCheckoutState {
    object Loading : PostCheckoutState()

    object Error : PostCheckoutState()

    /** The post-order decision (the in-app review) with its rewards, replacing [Success]. */
    data class OrderReview(val type: review.PostOrderDecision, val rewards: List<String>, val showExplanationDialog: Boolean) : PostCheckoutState()
}
