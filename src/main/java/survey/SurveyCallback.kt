/*
 * Handles strings sent by the survey page, with each instance fixed to one kind when it is built.
 * Kind 0 logs a close-tap event with a web-view origin and then calls the fragment's n(false,
 * false). Any other kind parses the string as a PostOrderSurvey. Only when parsing succeeds does
 * it log the survey identifier along with the raw content.
 */
package survey

import app.analytics3.AnalyticsEventLogger
import app.analytics3.TrackingOrigin
import com.quarera.pelredor.ui.checkout.survey.SurveyDialogFragment
import com.quarera.services.analytics.tracker.PostOrderSurvey
import app.log.CommonUtils
import timber.log.Timber

class SurveyCallback(private val fragment: SurveyDialogFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        // Every value other than 0, not only 1, takes the log branch.
        when (kind) {
            0 -> {
                // 0 = pictaClose
                Timber.d("survey closed: $value")

                // tracking

                (fragment.tracker as AnalyticsEventLogger).eventLogger.logEvent(
                    "ui_survey_closeTapped",
                    mapOf(

                        "origin" to TrackingOrigin.WEB_VIEW
                    )
                )
                // closing the dialog
                fragment.n(false, false)
            }
            else -> {
                // 1 = pictaLog
                Timber.d("survey log: $value")

                // tracking
                val survey = runCatching { CommonUtils.fromJson(PostOrderSurvey::class.java, value) }.getOrNull()
                // runCatching turns a fromJson exception into null, so a malformed payload logs
                // nothing and raises nothing.
                if (survey != null) {
                    (fragment.tracker as AnalyticsEventLogger).eventLogger.logEvent(
                        "ui_survey_contentDataDisplayed",
                        mapOf(
                            "surveyId" to survey.identifier,
                            "content" to value
                        )
                    )
                }
            }
        }
    }
}
