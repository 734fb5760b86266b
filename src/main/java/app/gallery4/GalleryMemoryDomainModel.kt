package app.gallery4

import app.photo.PhotoDomainModel

/**
 * A gallery memory (photos clustered by place, `app.database.GalleryMemoryEntity` in the cache): its title is the
 * place's name, [date] the newest photo's date in milliseconds.
 */
data class GalleryMemoryDomainModel(
    val id: Int,
    val memoryTitle: String,
    val photos: List<PhotoDomainModel>,
    val date: Long,
)
