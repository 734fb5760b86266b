/*
 * Holds a Play review manager built from the given context and starts a review-flow request as
 * soon as it is constructed; reviewInfo stays null until a caller assigns it.
 */
package review

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewHelper(context: Context) {
    val reviewManager: ReviewManager = ReviewManagerFactory.create(context)
    val reviewFlow: Task<ReviewInfo> = reviewManager.requestReviewFlow()
    var reviewInfo : ReviewInfo? = null
}
