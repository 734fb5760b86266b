/*
 * Pairs a display name with the typeface used to render it.
 */
package styles

import android.graphics.Typeface

data class FontInfo(val name: String, val typeFace: Typeface)
