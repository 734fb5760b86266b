package app.compose.helpers

import androidx.room.RoomDatabase

/**
 * Room's RoomDatabase under the decompiled callers' name: `abstract class PelteRexDatabase : u_2()`, and the
 * database a repository takes (`ImageCacheRepository(private val database: u_2)`). Java callers name RoomDatabase.
 */
typealias u_2 = RoomDatabase
