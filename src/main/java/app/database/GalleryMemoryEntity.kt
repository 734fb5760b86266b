package app.database

/**
 * A gallery memory with its title, cover photo and photos.
 */
data class GalleryMemoryEntity(
    val id: Int,
    val title: String,
    val coverPhotoUri: String,
    val photosUri: List<String>,
    val date: Long,
)
