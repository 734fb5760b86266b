package app.font2

/**
 * What the font sheet shows: Loading, Failure, Success or EmptyValue (just the top bar).
 */
sealed class FontUiState

data object Loading : FontUiState()

data object EmptyValue : FontUiState()

/** The sheet starts with the progress indicator. */
val InitialFontState: FontUiState = Loading
