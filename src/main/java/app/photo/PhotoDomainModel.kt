package app.photo

import android.net.Uri

data class PhotoDomainModel(
    val uri: Uri,
    val width: Int,
    val height: Int,
    val id: Long,
    val displayName: String,
    val imageUriString: String,
    val size: Double,
    val dateAddedTimestamp: Long,
    val orientation: Int,
    val bucketId: String?,
    val lastModifiedDate: Long,
    val isSelected: Boolean,
    val isAddedToCart: Boolean,
    // Shown as a badge on the photo's tile (app.gallery5.PhotoItem); no photo source marks one yet.
    val isFavorite: Boolean = false
) {
    // Width as shown: swapped with the height for images rotated by 90 or 270 degrees.
    val displayWidth: Int
        get() = when (orientation) {
            // Only 90 and 270 swap the sizes; 0, 180 or any other value keep them. Example:
            // 4000x3000 stored at 90 gives displayWidth 3000 and displayHeight 4000.
            90, 270 -> height
            else -> width
        }

    // Height as shown: swapped with the width for images rotated by 90 or 270 degrees.
    val displayHeight: Int
        get() = when (orientation) {
            90, 270 -> width
            else -> height
        }

    /**
     * imageUriString is always uri.toString() here, and a photo built this way starts neither
     * selected nor added to the cart.
     */
    constructor(
        uri: Uri,
        width: Int,
        height: Int,
        id: Long,
        displayName: String,
        size: Double,
        dateAddedTimestamp: Long,
        orientation: Int,
        bucketId: String?,
        lastModifiedDate: Long
    ) : this(
        uri = uri,
        width = width,
        height = height,
        id = id,
        displayName = displayName,
        dateAddedTimestamp = dateAddedTimestamp,
        size = size,
        orientation = orientation,
        bucketId = bucketId,
        lastModifiedDate = lastModifiedDate,
        imageUriString = uri.toString(),
        isSelected = false,
        isAddedToCart = false
    )
}
