/*
 * Declares the gallery kit database, whose one DAO serves the image cache.
 */
package com.quarera.pictarinegallerykit.database

import app.compose.helpers.u_2

abstract class QuareraGalleryKitDatabase : u_2() {

    abstract fun imageCacheDao(): ImageCacheDao
}
