package app.gallery

import android.content.Context
import app.database.GalleryMemoryEntity
import app.gallery4.GalleryMemoryDomainModel
import app.photo.PhotoDomainModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import mediastore.MediaStoreItem

/**
 * The gallery memories' source: [MediaClusterMapper] reads the photos' EXIF location and geocodes the clusters
 * through its [context]. [analyze] groups the photos taken in one 4-character geohash cell into a memory when the
 * cell holds at least [MIN_PHOTOS_PER_MEMORY] photos; the memories are newest first, numbered from 1.
 */
class MemoriesRepository(val context: Context) {

    private val mutableMemories = MutableStateFlow<List<GalleryMemoryDomainModel>>(emptyList())
    val memories: StateFlow<List<GalleryMemoryDomainModel>> = mutableMemories

    /** True while [analyze] reads the photos' locations. */
    val isAnalyzing = MutableStateFlow(false)

    suspend fun analyze(photos: List<PhotoDomainModel>): List<GalleryMemoryDomainModel> = withContext(Dispatchers.IO) {
        isAnalyzing.value = true
        try {
            val toClusterItem = MediaClusterMapper(this@MemoriesRepository, 0)
            val toMemory = MediaClusterMapper(this@MemoriesRepository, 1)
            // MediaStore's date added is in seconds; the memory's date is in milliseconds.
            val items = photos.mapNotNull { toClusterItem(MediaStoreItem(it.id, it.uri, it.dateAddedTimestamp * 1000)) as ClusterItem? }
            val memories = items.groupBy { it.geohash }.values
                .filter { it.size >= MIN_PHOTOS_PER_MEMORY }
                .mapNotNull { toMemory(it) as GalleryMemoryEntity? }
                .sortedByDescending { it.date }
                .mapIndexed { index, entity ->
                    GalleryMemoryDomainModel(index + 1, entity.title, photos.filter { it.imageUriString in entity.photosUri }, entity.date)
                }
            mutableMemories.value = memories
            memories
        } finally {
            isAnalyzing.value = false
        }
    }

    fun memory(memoryId: Int): GalleryMemoryDomainModel? = memories.value.firstOrNull { it.id == memoryId }

    companion object {
        // No first-commit file gives this minimum (the 4-character geohash is MediaClusterMapper's).
        const val MIN_PHOTOS_PER_MEMORY = 3
    }
}
