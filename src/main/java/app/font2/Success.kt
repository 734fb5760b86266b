/*
 * Loaded palettes for the pager, plus a flag that shows the error dialog over them.
 */
package app.font2

data class Success(
    val fontsPalettes: List<FontPaletteContentUiState>,
    val isError: Boolean,
) : FontUiState()
