package focus

/**
 * Compose UI's focus state under the names the decompiled callbacks use (`app.ui.compose2.TextFieldCallback`):
 * `FocusState` = `androidx.compose.ui.focus.FocusState`; `FocusStateImpl` is Compose UI's internal enum that
 * implements it, read only through `FocusState.isFocused`, so it names the same interface.
 */
typealias FocusState = androidx.compose.ui.focus.FocusState
typealias FocusStateImpl = androidx.compose.ui.focus.FocusState
