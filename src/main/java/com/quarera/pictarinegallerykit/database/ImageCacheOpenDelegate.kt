/*
 * Gives Room the schema hooks for version 4 of the image cache database. createAllTables builds
 * the imageCache table and the identity row, and dropAllTables removes imageCache. onOpen hands
 * the connection to the database so its invalidation tracker starts.
 */
package com.quarera.pictarinegallerykit.database

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The schema of QuareraGalleryKitDatabase (version 4, the end of app.db.migrations.Levels) on Room 2.7's
 * RoomOpenDelegate: the `imageCache` table as Levels.LARGE rebuilds it.
 */
class ImageCacheOpenDelegate(private val database: QuareraGalleryKitDatabase_Impl) :
    RoomOpenDelegate(4, IDENTITY_HASH, IDENTITY_HASH) {

    /**
     * The composite key lets one original have one cached copy per directory. The DAO's INSERT OR
     * REPLACE and its directory-filtered lookups rely on this.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `imageCache` (`originalImageUri` TEXT NOT NULL, `imageCacheUri` TEXT NOT NULL, " +
                "`imageCacheFileName` TEXT NOT NULL, `imageCacheFileDirName` TEXT NOT NULL, `imageWidth` INTEGER NOT NULL, " +
                "`imageHeight` INTEGER NOT NULL, PRIMARY KEY(`originalImageUri`, `imageCacheFileDirName`))"
        )
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 holds the identity hash that Room checks on later opens against the one given to
        // the constructor.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')"
        )
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `imageCache`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = ValidationResult(true, null)

    private companion object {
        const val IDENTITY_HASH = "8c3e1a9f4b7d2e6a0c5f3b1d9e7a4c2f"
    }
}
