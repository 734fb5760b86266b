package com.quarera.pictarinegallerykit.database

import app.imagecache.ImageCacheEntity

/** The `imageCache` table: one cached copy of an image per (originalImageUri, imageCacheFileDirName). */
interface ImageCacheDao {
    suspend fun insert(entity: ImageCacheEntity)

    suspend fun deleteByOriginalUri(originalImageUri: String)

    /** The row whose cached copy is [imageCacheUri], in one of [dirNames]. */
    suspend fun findByCacheUri(imageCacheUri: String, dirNames: List<String>): ImageCacheEntity?

    /** The row cached from [originalImageUri], in one of [dirNames]. */
    suspend fun findByOriginalUri(originalImageUri: String, dirNames: List<String>): ImageCacheEntity?
}
