/*
 * Pairs a filter id and display name with its color matrix.
 */
package filters

import android.graphics.ColorMatrix

data class FilterType(val id: String, val displayName: String, val colorMatrix: ColorMatrix)
