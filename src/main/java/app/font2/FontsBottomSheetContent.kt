package app.font2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

/** The font sheet's height in dp. */
private const val FONTS_SHEET_HEIGHT = 340

/**
 * The font sheet's content: the font selector over the view model it shares with the designer. A tapped font
 * is marked selected and handed to [onFontSelected] (the designer applies it to its text layer); the error
 * dialog's back runs [onBack], the close button [dismiss].
 */
@Composable
fun FontsBottomSheetContent(
    viewModel: FontsViewModel,
    onFontSelected: (Any?) -> Any?,
    onBack: () -> Any?,
    dismiss: () -> Unit,
    dismissAllowingStateLoss: () -> Unit,
) {
    val uiState = viewModel.publicState.collectAsState().value
    FontSelectorScreen(
        height = FONTS_SHEET_HEIGHT,
        uiState = uiState,
        onFontClick = { font ->
            viewModel.setFilter(font.name)
            onFontSelected(font)
        },
        onBackClick = { onBack() },
        // A failed load closes the sheet while it may be composing, so it goes without saving state.
        onCloseClick = if (uiState is Failure) dismissAllowingStateLoss else dismiss,
    )
}
