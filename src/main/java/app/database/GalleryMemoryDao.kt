package app.database

import androidx.sqlite.SQLiteConnection

/**
 * ConnectionCallback's name for the gallery memories' DAO, [EmbeddedContentUpdater] (GalleryMemoriesDatabase's).
 */
typealias GalleryMemoryDao = EmbeddedContentUpdater

/** ConnectionCallback's call of the DAO's update adapter: Room's handle (updates the entity's row by its key). */
fun EntityUpdateAdapter.accept(connection: SQLiteConnection, entity: Any) = handle(connection, entity)
