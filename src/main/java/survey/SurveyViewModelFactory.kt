/*
 * Builds a SurveyViewModel for ViewModelProvider from one API client and two dispatchers, which
 * default to Dispatchers.IO for the fetch and Dispatchers.Main for publishing state.
 */
package survey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.ApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SurveyViewModelFactory(
    private val surveysApiClient: ApiCall,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val uiDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModelProvider.Factory {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SurveyViewModel(surveysApiClient, ioDispatcher, uiDispatcher) as T
    }
}
