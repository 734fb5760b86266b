/*
 * One palette of fonts, shown as a single page of the font pager.
 */
package app.font2

data class FontPaletteContentUiState(
    val index: Int,
    val fonts: List<FontContentUiState>,
)
