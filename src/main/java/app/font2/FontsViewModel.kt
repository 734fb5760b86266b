/*
 * Keeps the font picker's state in one flow that starts at InitialFontState; publicState and
 * fontsState expose that same flow. The filter and favorites setters only rewrite a Success state
 * and do nothing before one is set. The text-selection flag is held apart from the font state.
 */
package app.font2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FontsViewModel : ViewModel() {

    private val _state = MutableStateFlow<FontUiState>(InitialFontState)
    val publicState: StateFlow<FontUiState> = _state

    /** The designer's name for the state it sets once its fonts are loaded. */
    val fontsState: MutableStateFlow<FontUiState> get() = _state

    /**
     * Rebuilds every palette and marks only fonts whose name equals the argument, e.g. name "B"
     * over fonts A and B gives false and true; a name that matches nothing clears every mark.
     */
    fun setFilter(name: String) {
        val fontUiState = _state.value
        if (fontUiState !is Success) return

        val fontsPalettes = fontUiState.fontsPalettes.map { fontsPaletteContentUiState ->
            val fonts = fontsPaletteContentUiState.fonts.map { fontContentUiState ->
                FontContentUiState(
                    fontContentUiState.name,
                    fontContentUiState.typeface,
                    fontContentUiState.name == name,
                    fontContentUiState.isRecommended,
                    fontContentUiState.displayName
                )
            }
            FontPaletteContentUiState(fontsPaletteContentUiState.index, fonts)
        }
        _state.value = fontUiState.copy(fontsPalettes = fontsPalettes)
    }

    /** Whether the designer has a text selected, which the fonts apply to. */
    val isTextSelected = MutableStateFlow(false)

    fun setTextSelected(selected: Boolean) {
        isTextSelected.value = selected
    }

    fun setFavoritesOnly(favoritesOnly: Boolean) {
        val fontUiState = _state.value
        if (fontUiState !is Success) return

        // Leaves the palettes as they are and writes the flag into the copied state's isError
        // field.
        _state.value = fontUiState.copy(isError = favoritesOnly)
    }

}
