/*
 * Implements the image cache DAO on Room's connection API. insert and deleteByOriginalUri run
 * through performSuspending as writes inside a transaction. Both lookups share find, which runs
 * read-only outside one. Rows go in through an insert adapter that binds an entity's six fields,
 * and come back from find's first matching row, read column by column into an ImageCacheEntity.
 */
package com.quarera.pictarinegallerykit.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.imagecache.ImageCacheEntity

/**
 * [ImageCacheDao] on Room 2.7's runtime, as Room's compiler writes it (the build runs no annotation processor).
 */
class ImageCacheDao_Impl(private val database: RoomDatabase) : ImageCacheDao {

    private val insertAdapter = object : EntityInsertAdapter<ImageCacheEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `imageCache` (`originalImageUri`,`imageCacheUri`,`imageCacheFileName`," +
                "`imageCacheFileDirName`,`imageWidth`,`imageHeight`) VALUES (?,?,?,?,?,?)"

        // Indexes 1 to 6 follow the column list of createQuery, so reordering either one means
        // reordering both. Width and height are bound as Long because SQLite binds integers that
        // way.
        override fun bind(statement: SQLiteStatement, entity: ImageCacheEntity) {
            statement.bindText(1, entity.originImageUriString)
            statement.bindText(2, entity.imageCacheUriString)
            statement.bindText(3, entity.cacheFileName)
            statement.bindText(4, entity.cacheFileDirName)
            statement.bindLong(5, entity.width.toLong())
            statement.bindLong(6, entity.height.toLong())
        }
    }

    /**
     * INSERT OR REPLACE means a row with the same primary key (original URI plus directory name)
     * is replaced instead of failing.
     */
    override suspend fun insert(entity: ImageCacheEntity) =
        performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, entity) }

    /**
     * Removes that original's rows in every directory; a URI with no rows deletes nothing.
     */
    override suspend fun deleteByOriginalUri(originalImageUri: String) =
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM imageCache WHERE originalImageUri = ?").use { stmt ->
                stmt.bindText(1, originalImageUri)
                stmt.step()
                Unit
            }
        }

    override suspend fun findByCacheUri(imageCacheUri: String, dirNames: List<String>): ImageCacheEntity? =
        find("imageCacheUri", imageCacheUri, dirNames)

    override suspend fun findByOriginalUri(originalImageUri: String, dirNames: List<String>): ImageCacheEntity? =
        find("originalImageUri", originalImageUri, dirNames)

    /** One placeholder per directory name, bound from index 2 on. */
    private suspend fun find(column: String, uri: String, dirNames: List<String>): ImageCacheEntity? {
        // With dirNames ["a", "b"] this gives "?,?", so the URI binds at 1, "a" at 2 and "b" at 3.
        // An empty list gives IN (), which SQLite accepts and which matches no row, so find
        // returns null.
        val placeholders = dirNames.joinToString(",") { "?" }
        // column is spliced into the SQL rather than bound, and only the two fixed names from the
        // lookups reach it. LIMIT 1 has no ORDER BY, so when several directories match, which row
        // comes back is not fixed.
        val sql = "SELECT * FROM imageCache WHERE $column = ? AND imageCacheFileDirName IN ($placeholders) LIMIT 1"
        return performSuspending(database, true, false) { connection ->
            connection.prepare(sql).use { stmt ->
                stmt.bindText(1, uri)
                dirNames.forEachIndexed { index, name -> stmt.bindText(index + 2, name) }
                // Indexes are looked up by name, so a missing column throws before any row is
                // read.
                val origIdx = getColumnIndexOrThrow(stmt, "originalImageUri")
                val cacheIdx = getColumnIndexOrThrow(stmt, "imageCacheUri")
                val nameIdx = getColumnIndexOrThrow(stmt, "imageCacheFileName")
                val dirIdx = getColumnIndexOrThrow(stmt, "imageCacheFileDirName")
                val widthIdx = getColumnIndexOrThrow(stmt, "imageWidth")
                val heightIdx = getColumnIndexOrThrow(stmt, "imageHeight")
                if (stmt.step()) {
                    ImageCacheEntity(
                        width = stmt.getLong(widthIdx).toInt(),
                        height = stmt.getLong(heightIdx).toInt(),
                        originImageUriString = stmt.getText(origIdx),
                        imageCacheUriString = stmt.getText(cacheIdx),
                        cacheFileName = stmt.getText(nameIdx),
                        cacheFileDirName = stmt.getText(dirIdx),
                    )
                } else null
            }
        }
    }
}
