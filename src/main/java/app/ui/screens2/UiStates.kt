package app.ui.screens2

import app.flow7.FailureState
import app.flow7.LoadingState
import app.flow7.Outcome
import response.APIResponse
import response.Done
import response.LocalErrorResponse
import response.Success

/**
 * A local call's answer as the UI's [Outcome] (the writes of app.network2.ApiRepository, whose client answers
 * APIResponse; ScreensKt.kt's own toUiState takes a ResponseBase): LoadingState of the value (Unit for Done), or FailureState of the error. */
fun APIResponse<*>.toUiState(): Outcome = when (this) {
    is Success -> LoadingState(data)
    Done -> LoadingState(Unit)
    is LocalErrorResponse -> FailureState(null, throwable)
}
