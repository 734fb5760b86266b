/*
 * Gives Room the schema hooks for version 1 of GalleryMemoriesDatabase. createAllTables builds the
 * memories table, its meta table and the identity row, and dropAllTables removes both data tables.
 * onOpen passes the connection to the database so its invalidation tracker starts watching those
 * tables.
 */
package com.quarera.services.galleryMemories.cache

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The schema of GalleryMemoriesDatabase (version 1) on Room 2.7's RoomOpenDelegate, which GalleryMemoriesDatabase_Impl
 * opens (the first commit names the cart database's delegate there): the two tables of its invalidation tracker, with
 * the columns that EntityUpdateAdapter (flag 0) and GalleryMemoriesMetaEntity name.
 */
class GalleryMemoriesOpenDelegate(private val database: GalleryMemoriesDatabase_Impl) :
    RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        // There is one row per memory, keyed by id. Every column is NOT NULL, so an insert that
        // lacks a title, cover, photos or date fails.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `gallery_memories` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, " +
                "`coverPhotoUri` TEXT NOT NULL, `photosUri` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        // A separate table keyed by id holds galleryLatestImageDate, apart from the memory rows.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `gallery_memories_meta` (`id` INTEGER NOT NULL, " +
                "`galleryLatestImageDate` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 holds the identity hash that Room checks against the constructor's on later
        // opens.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    /**
     * room_master_table is left in place; only the two data tables are dropped.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `gallery_memories`")
        connection.execSQL("DROP TABLE IF EXISTS `gallery_memories_meta`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = ValidationResult(true, null)

    private companion object {
        const val IDENTITY_HASH = "9c3e7a1b5d2f4c6e8a0b1c2d3e4f5a6b"
    }
}
