package sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import sheets.TextSizeSheet
import textsize.TextSizeAction
import textsize.TextSizeBottomSheetDialogFragment

/**
 * The content of a sheet's ComposeView, by [kind] (the merged content lambda's numbering); only the text-size
 * sheet's (18) is in the build: its shared view model's state, each slider size handed to the sheet's content
 * callback, and the sheet's apply and close actions.
 */
@Composable
fun SheetContent(owner: Any, kind: Int) {
    when (kind) {
        18 -> {
            val sheet = owner as TextSizeBottomSheetDialogFragment
            val uiState = requireNotNull(sheet.viewModel).uiState.collectAsState().value
            TextSizeSheet(
                uiState = uiState,
                onValueChange = { size -> sheet.content.invoke(size) },
                onApply = TextSizeAction(sheet, 0),
                onClose = TextSizeAction(sheet, 1),
            )
        }
        else -> throw IllegalArgumentException("No sheet content of kind $kind in the build")
    }
}
