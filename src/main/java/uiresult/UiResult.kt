package uiresult

/**
 * The UI's outcome under the names ScreensKt's toUiState gives it: UiResult = app.flow7.Outcome, UiSuccess(value) =
 * its success, LoadingState (as the written `APIResponse.toUiState` in app/ui/screens2/UiStates.kt has it).
 */
typealias UiResult = app.flow7.Outcome
typealias UiSuccess = app.flow7.LoadingState
