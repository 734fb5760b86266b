package gallery

/**
 * nbOfImages is a var, so equality and hash change after it is updated.
 */
data class AlbumDomainModel(val bucketId: String,
                            val name: String,
                            val firstImageUriString: String,
                            var nbOfImages: Int,
                            val selectedPhotosCount: Int,
                            val containsPhotosInCart: Boolean)
