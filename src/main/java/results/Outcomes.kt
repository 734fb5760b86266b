package results

import response.LocalErrorResponse
import response.Success

/**
 * The local calls' answers under the names ScreensKt's toUiState / toUiStateFromResult give them (response's own
 * classes): EmptyOutcome = ResponseBase (EmptySuccess = Done, EmptyFailure = LocalErrorResponse, its `error` the
 * throwable); ValueOutcome = APIResponse (ValueSuccess = Success, its `value` the data; ValueFailure =
 * LocalErrorResponse).
 */
typealias EmptyOutcome = response.ResponseBase
typealias EmptySuccess = response.Done
typealias EmptyFailure = LocalErrorResponse
typealias ValueOutcome = response.APIResponse<*>
typealias ValueSuccess = Success<*>
typealias ValueFailure = LocalErrorResponse

val LocalErrorResponse.error: Throwable get() = throwable
val Success<*>.value: Any? get() = data
