package app.gallery

import android.content.Context
import app.database.GalleryMemoryEntity
import app.gallery4.GalleryMemoryDomainModel
import app.photo.PhotoDomainModel
import app.converter.UriListConverter
import app.db.DatabaseUtil
import com.quarera.services.galleryMemories.cache.GalleryMemoriesDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import mediastore.MediaStoreItem

/**
 * The gallery memories' source: [MediaClusterMapper] reads the photos' EXIF location and geocodes the clusters
 * through its [context]. [analyze] groups the photos taken in one 4-character geohash cell into a memory when the
 * cell holds at least [MIN_PHOTOS_PER_MEMORY] photos; the memories are newest first, numbered from 1. They are kept
 * in [database] (GalleryMemoriesDatabase's `gallery_memories`), whose rows show again, on the gallery's photos, while
 * the next launch analyses.
 */
class MemoriesRepository(val context: Context, private val database: GalleryMemoriesDatabase? = null) {

    private val mutableMemories = MutableStateFlow<List<GalleryMemoryDomainModel>>(emptyList())
    val memories: StateFlow<List<GalleryMemoryDomainModel>> = mutableMemories

    /** True while [analyze] reads the photos' locations. */
    val isAnalyzing = MutableStateFlow(false)

    suspend fun analyze(photos: List<PhotoDomainModel>): List<GalleryMemoryDomainModel> = withContext(Dispatchers.IO) {
        isAnalyzing.value = true
        try {
            if (mutableMemories.value.isEmpty()) restore(photos)
            val toClusterItem = MediaClusterMapper(this@MemoriesRepository, 0)
            val toMemory = MediaClusterMapper(this@MemoriesRepository, 1)
            // MediaStore's date added is in seconds; the memory's date is in milliseconds.
            val items = photos.mapNotNull { toClusterItem(MediaStoreItem(it.id, it.uri, it.dateAddedTimestamp * 1000)) as ClusterItem? }
            val entities = items.groupBy { it.geohash }.values
                .filter { it.size >= MIN_PHOTOS_PER_MEMORY }
                .mapNotNull { toMemory(it) as GalleryMemoryEntity? }
                .sortedByDescending { it.date }
                .mapIndexed { index, entity -> entity.copy(id = index + 1) }
            database?.galleryMemoriesDao()?.updateEmbeddedContent(entities)
            val memories = entities.map { it.toMemory(photos) }
            mutableMemories.value = memories
            memories
        } finally {
            isAnalyzing.value = false
        }
    }

    /** The memories kept by the last analysis, on [photos] (a memory none of whose photos is left is dropped). */
    suspend fun restore(photos: List<PhotoDomainModel>) {
        val db = database ?: return
        val kept = DatabaseUtil.runInTransactionInternal(db, true, false) { connection ->
            connection.prepare("SELECT `id`, `title`, `coverPhotoUri`, `photosUri`, `date` FROM `gallery_memories` ORDER BY `date` DESC").use {
                buildList {
                    while (it.step()) {
                        add(GalleryMemoryEntity(it.getLong(0).toInt(), it.getText(1), it.getText(2), UriListConverter.decodeList(it.getText(3)), it.getLong(4)))
                    }
                }
            }
        }
        mutableMemories.value = kept.map { it.toMemory(photos) }.filter { it.photos.isNotEmpty() }
    }

    private fun GalleryMemoryEntity.toMemory(photos: List<PhotoDomainModel>) =
        GalleryMemoryDomainModel(id, title, photos.filter { it.imageUriString in photosUri }, date)

    fun memory(memoryId: Int): GalleryMemoryDomainModel? = memories.value.firstOrNull { it.id == memoryId }

    companion object {
        // No first-commit file gives this minimum (the 4-character geohash is MediaClusterMapper's).
        const val MIN_PHOTOS_PER_MEMORY = 3
    }
}
