/*
 * Immutable per-image data for the UI with selection flags; only isAddedToCart has a default,
 * false.
 */
package ui.image

data class ImageUiModel(
    val id: String,
    val imageUriString: String,
    val displayName: String,
    val size: Double,
    val width: Int,
    val height: Int,
    val isSelected: Boolean,
    val isAddedToCart: Boolean = false,
    val isRemoveSelected: Boolean,
    val isCurrentSelected: Boolean,
    val lastModifiedDate: Long
)
