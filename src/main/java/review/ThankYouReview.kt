package review

import android.app.Activity
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.analytics3.AttributionEvents
import app.assetview.ActionDispatcher
import com.quarera.pelredor.cvs.R
import org.koin.compose.koinInject

/**
 * The thank-you screen's review prompt: the tap logs ui_thankYou_reviewSubmitTapped with the order through
 * the merged handler (ActionDispatcher kind 2, as the first commit's thank-you route builds it) and starts the Play
 * review flow ([launchReview]).
 */
@Composable
fun ThankYouReviewPrompt(orderId: String, feedbackMessage: String = "") {
    val tracker = koinInject<AttributionEvents>()
    val reviewHelper = koinInject<InAppReviewHelper>()
    val activity = LocalContext.current as? Activity
    val onReviewSubmit = remember(tracker) { ActionDispatcher(tracker, 2) }
    TextButton(
        onClick = {
            onReviewSubmit(orderId, feedbackMessage)
            activity?.let { reviewHelper.launchReview(it) }
        },
        modifier = Modifier.testTag("reviewSubmit"),
    ) { Text(stringResource(R.string.checkout_thank_you_review_btn_label)) }
}

/**
 * Launches the Play review flow once the review request made at the helper's creation answers. Without the Play
 * Store (or when Play declines the request) the task fails and no review is offered.
 */
fun InAppReviewHelper.launchReview(activity: Activity) {
    reviewFlow.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            reviewInfo = task.result
            reviewManager.launchReviewFlow(activity, task.result)
        }
    }
}
