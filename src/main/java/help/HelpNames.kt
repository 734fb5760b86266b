package help

/**
 * The help menu under ScreensKt's names: HelpViewModel = go.HelpMenuViewModel, HelpUiState = go.HelpMenuState
 * (`debugEnabled` = isDebugMenuVisible).
 */
typealias HelpViewModel = go.HelpMenuViewModel
typealias HelpUiState = go.HelpMenuState

val go.HelpMenuState.debugEnabled: Boolean get() = isDebugMenuVisible
