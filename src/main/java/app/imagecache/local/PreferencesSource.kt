package app.imagecache.local

import app.imagecache.ImageCacheEntity
import com.quarera.pictarinegallerykit.database.ImageCacheDao

/** The image cache's local source: the `imageCache` rows of the gallery kit database. */
class PreferencesSource(private val dao: ImageCacheDao) {

    suspend fun save(entity: ImageCacheEntity) = dao.insert(entity)

    suspend fun removeByUri(originalImageUri: String) = dao.deleteByOriginalUri(originalImageUri)

    suspend fun findByCacheUri(uri: String, dirNames: List<String>): ImageCacheEntity? = dao.findByCacheUri(uri, dirNames)

    suspend fun findByImageUri(uri: String, dirNames: List<String>): ImageCacheEntity? = dao.findByOriginalUri(uri, dirNames)
}
