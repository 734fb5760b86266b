package app.colorselection

/**
 * What the colour sheet reads from the designer (the first commit names it by the merged `androidx.lifecycle.r1_2`,
 * whose other callers mean other things): the current design's text capabilities, or null while no design is
 * loaded.
 */
interface DesignerCapabilitiesService {
    suspend fun loadDesign(): DesignTextCapabilities?
}

/** The selected text layer's colour (an ARGB int, or null) and the colour library the design offers for text. */
interface DesignTextCapabilities {
    fun getSelectedTextColor(): Int?

    fun getTextColorLibrary(): List<TextColorPalette>
}

/** One palette of the design's text colour library (ARGB ints). */
data class TextColorPalette(val colors: List<Int>)
