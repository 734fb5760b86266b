package details

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

// Names of AttributionReportContinuation kind 1 (a details screen's fetch), written from that file.

class DetailsViewModel(val repository: DetailsRepository) {
    val uiState = MutableStateFlow<Any?>(DetailsUiState())
}

fun interface DetailsRepository {
    /** Answers an app.response.ApiResult whose success holds a model.DetailsResponse. */
    fun fetchDetails(id: String, continuation: Continuation<Any?>): Any?
}

sealed interface DetailsAction
object ContentRequested : DetailsAction
object SelectionRequested : DetailsAction

data class DetailsUiState(val content: DetailsContent? = null, val selection: DetailsSelection? = null)

data class DetailsContent(
    val name: String?,
    val primaryText: String?,
    val secondaryText: String?,
    val tertiaryText: String?,
    val note: String?,
    val start: String?,
    val end: String?,
)

data class DetailsSelection(val id: String)
