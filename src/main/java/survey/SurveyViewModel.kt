package survey

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flow7.Outcome
import app.network.ApiCall
import app.survey.SurveyDomainModel
import app.survey.SurveysDomainModel
import kotlinx.coroutines.CoroutineDispatcher

class SurveyViewModel(
    private val surveysApiClient: ApiCall,
    private val ioDispatcher: CoroutineDispatcher,
    private val uiDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Must hold a SurveysDomainModel outcome when set, or the cast in getSurveyUrl throws.
     */
    val surveyState = MutableLiveData<Outcome?>()

    /**
     * Returns the survey url if any, null otherwise
     */
    fun getSurveyUrl(): String? {
        // Only the first survey's html is read; an empty or missing survey list gives null.
        return ((surveyState.value?.unwrap() as SurveysDomainModel?)?.surveys?.getOrNull(0) as SurveyDomainModel?)?.html
    }
}
