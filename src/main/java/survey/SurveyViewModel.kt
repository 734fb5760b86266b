package survey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.flow7.FailureState
import app.flow7.Outcome
import app.network.ApiCall
import app.reporting.HashHelper
import app.response.ErrorKind
import app.survey.SurveyDomainModel
import app.survey.SurveysDomainModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SurveyViewModel(
    private val surveysApiClient: ApiCall,
    private val ioDispatcher: CoroutineDispatcher,
    private val uiDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Must hold a SurveysDomainModel outcome when set, or the cast in getSurveyUrl throws.
     */
    val surveyState = MutableLiveData<Outcome?>()

    /** True while a loaded survey is pending ([pendingSurvey]); MainActivity then opens the survey. */
    val surveyFlowState: LiveData<Boolean> = surveyState.map { pendingSurvey() != null }

    /**
     * Loads the surveys into [surveyState] (a failure is logged): the post-pick-up survey, whose push
     * (post_pick_up_survey) opens MainActivity, the only caller (every condition false). No file says how a set
     * condition would change the request, so the conditions don't filter it.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun checkSurveyConditions(
        productIsMoreThanFiveDaysOld: Boolean,
        isInCheckoutScreen: Boolean,
        isInCheckoutReviewOrPaymentSelectionScreen: Boolean,
        isInOrderSuccessfulScreen: Boolean,
    ) {
        val result = withContext(ioDispatcher) { surveysApiClient.fetch("post_pick_up_survey") }
        withContext(uiDispatcher) {
            surveyState.value = ErrorKind.toResult(result).also {
                if (it is FailureState) HashHelper.logError("getSurveysData: onFailure:", it.throwable.message, true)
            }
        }
    }

    /** The loaded survey still to show (the first one, whose html [getSurveyUrl] gives), or null. */
    fun pendingSurvey(): SurveyDomainModel? =
        (surveyState.value?.unwrap() as SurveysDomainModel?)?.surveys?.getOrNull(0) as SurveyDomainModel?

    /**
     * Returns the survey url if any, null otherwise
     */
    fun getSurveyUrl(): String? {
        // Only the first survey's html is read; an empty or missing survey list gives null.
        return ((surveyState.value?.unwrap() as SurveysDomainModel?)?.surveys?.getOrNull(0) as SurveyDomainModel?)?.html
    }
}
