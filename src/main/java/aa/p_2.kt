package aa

/**
 * p_2 = ui-text's Font: the `font` parameter of app.log.UiHelpers' abstract accepts/resolve pair
 * (no caller names a member of it).
 */
typealias p_2 = androidx.compose.ui.text.font.Font
