/*
 * Pairs a display name with the color matrix a filter applies.
 */
package styles

import android.graphics.ColorMatrix

data class FilterInfo(val name: String, val colorMatrix: ColorMatrix)
