/*
 * Holds one font entry for display; the shorter constructor starts the entry unselected and works
 * out the shown name.
 */
package app.font2

import android.graphics.Typeface

data class FontContentUiState(
    val name: String,
    val typeface: Typeface,
    val isSelected: Boolean,
    val isRecommended: Boolean,
    val displayName: String,
) {

    /**
     * Recommended fonts keep their full name; others drop everything up to the first hyphen, so
     * "Roboto-Bold" becomes "Bold", and a name without a hyphen stays whole.
     */
    constructor(
        name: String,
        typeface: Typeface,
        isRecommended: Boolean,
    ) : this(
        name = name,
        typeface = typeface,
        isSelected = false,
        isRecommended = isRecommended,
        displayName = if (isRecommended) name else name.substringAfter("-"),
    )
}
