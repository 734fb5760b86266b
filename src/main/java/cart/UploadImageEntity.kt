/*
 * Tracks one image for upload: original and compressed URI strings, storage key, sizes,
 * orientation, upload flag and last-modified time.
 */
package cart

data class UploadImageEntity(
    val imageUriString: String,
    val compressedImageUriString: String,
    val storageKey: String,
    val width: Int,
    val height: Int,
    val initialWidth: Int,
    val orientation: Int,
    val isUploaded: Boolean,
    val recommendedWidth: Int,
    val imageLastModifiedDate: Long
)
