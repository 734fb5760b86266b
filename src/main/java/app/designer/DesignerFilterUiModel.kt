/*
 * Holds one selectable filter option: its display name, id, preview image, selection state and
 * colour matrix.
 */
package app.designer

import android.graphics.ColorMatrix
import android.net.Uri

data class DesignerFilterUiModel(
    val name: String,
    val filterId: String,
    val imageUri: Uri,
    val isSelected: Boolean,
    val colorMatrix: ColorMatrix
)
