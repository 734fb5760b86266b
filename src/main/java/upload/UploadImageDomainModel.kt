/*
 * Immutable record of one image: its original and compressed URIs, storage key, dimensions,
 * orientation, upload flag and modification time.
 */
package upload

data class UploadImageDomainModel(
    val imageUriString: String,
    val compressedImageUriString: String,
    val storageKey: String,
    val width: Int,
    val height: Int,
    val initialWidth: Int,
    val orientation: Int,
    val recommendedWidth: Int,
    val isUploaded: Boolean,
    val lastModifiedDate: Long
)
