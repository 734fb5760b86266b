/*
 * Declares the Room database whose single accessor returns an EmbeddedContentUpdater.
 */
package com.quarera.services.galleryMemories.cache

import androidx.room.RoomDatabase
import app.database.EmbeddedContentUpdater

abstract class GalleryMemoriesDatabase: RoomDatabase() {
    abstract fun galleryMemoriesDao(): EmbeddedContentUpdater
}
