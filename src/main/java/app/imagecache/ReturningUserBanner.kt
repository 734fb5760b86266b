package app.imagecache

import app.imagecache.local.PreferencesSource

/** The image cache's repository (GalleryRepository's cache.imageCacheRepository), over its local source. */
class ReturningUserBanner(private val local: PreferencesSource) {

    suspend fun saveImage(entity: ImageCacheEntity) = local.save(entity)

    /** Forgets the copies cached from [uriString]; the files stay. */
    suspend fun removeByUri(uriString: String) = local.removeByUri(uriString)

    suspend fun findByCacheUri(uri: String, dirNames: List<String>): ImageCacheEntity? = local.findByCacheUri(uri, dirNames)

    suspend fun findByImageUri(uri: String, dirNames: List<String>): ImageCacheEntity? = local.findByImageUri(uri, dirNames)
}
