package gallery

/**
 * nbOfImages is a var, so equality and hash change after it is updated.
 */
data class AlbumDomainModel(val bucketId: String,
                            val name: String,
                            val firstImageUriString: String,
                            var nbOfImages: Int,
                            val selectedPhotosCount: Int,
                            val containsPhotosInCart: Boolean) {
    /** The names the albums screen reads: the bucket id, the first image and the selected photos' count. */
    val id: String get() = bucketId
    val thumbnailUrl: String get() = firstImageUriString
    val nbOfSelectedImages: Int get() = selectedPhotosCount
}
