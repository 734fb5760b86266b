package selection

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color

/**
 * foundation's text selection colours: SelectionColors(handle, background) = TextSelectionColors of the packed
 * colours; SelectionColorsLocal.local = LocalTextSelectionColors.
 */
typealias SelectionColors = TextSelectionColors

fun SelectionColors(handleColor: Long, backgroundColor: Long) =
    TextSelectionColors(Color(handleColor.toULong()), Color(backgroundColor.toULong()))

object SelectionColorsLocal {
    val local = LocalTextSelectionColors
}
