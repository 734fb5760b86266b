package response

import api.client.ErrorResult
import api.client.HttpResponse
import api.client.NoContentResponse
import api.client.SuccessResult
import app.flow7.FailureState
import app.flow7.LoadingState
import app.flow7.Outcome

/**
 * An API call's answer as an [Outcome]: LoadingState holding the body (Unit for 204), FailureState holding the
 * exception, or one that names the status and error body when no exception was thrown.
 */
fun HttpResponse.toResult(): Outcome = when (this) {
    is SuccessResult -> LoadingState(data)
    is NoContentResponse -> LoadingState(Unit)
    is ErrorResult -> FailureState(null, exception ?: IllegalStateException("API error (status=$statusCode, error=$errorBody)"))
}
