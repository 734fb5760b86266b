package review

import app.checkout5.OrderState
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** A post-order decision: the thank-you screen offers the in-app review. */
data class PostOrderDecision(val id: Int)

/**
 * The post-order decision of the thank-you screen, as the review helper already makes it: the review is offered when
 * Play answers the helper's review request (without the Play Store no decision is made). No reward is known.
 */
class ReviewRepository(private val reviewHelper: InAppReviewHelper) {
    suspend fun getPostOrderDecisionBasicInfo(productTypes: List<String>?, orderState: OrderState): PostOrderDecision? =
        suspendCancellableCoroutine { cont ->
            reviewHelper.reviewFlow.addOnCompleteListener { cont.resume(if (it.isSuccessful) PostOrderDecision(0) else null) }
        }

    suspend fun getPostOrderDecisionRewards(decisionId: String): List<String> = emptyList()
}
