package textsize

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the text-size sheet shows: the selected text layer's size, and whether that layer has a design error
 * (its text runs out of bounds), which the designer sets.
 */
data class TextSizeUiState(
    val textSize: Int = DEFAULT_TEXT_SIZE,
    val layerHasError: Boolean = false,
) {
    // No first-commit file gives the default size or the slider's range.
    companion object {
        const val DEFAULT_TEXT_SIZE = 24
        /** The sizes the slider offers. */
        val RANGE = 8..96
    }
}

/**
 * The text-size sheet's state, shared with the designer: the sheet and the designer fragment take it from the
 * designer's view model store. The designer sets the selected layer's size before the sheet opens and after
 * each change the sheet hands on.
 */
class TextSizeViewModel : ViewModel() {

    val state = MutableStateFlow(TextSizeUiState())

    val uiState: StateFlow<TextSizeUiState> = state

    fun setTextSize(textSize: Int) {
        state.value = state.value.copy(textSize = textSize)
    }

    fun onTextSizeChanged(textSize: Int) = setTextSize(textSize)

    fun setSize(textSize: Int) = setTextSize(textSize)
}

/** The text-size sheet's name for [TextSizeViewModel]. */
typealias SectionEntry = TextSizeViewModel
