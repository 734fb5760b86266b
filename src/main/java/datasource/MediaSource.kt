package datasource

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import cart.UploadImageEntity
import kotlinx.coroutines.flow.Flow
import upload.UploadImageDomainModel

/** The local photo store that app.media3.MediaRepository reads and writes: the upload records' [dao]. */
class MediaSource(val dao: UploadImageDao)

/**
 * The app database's `uploadImage` table (one row per photo: its compressed copy, storage key, sizes, upload state),
 * written from MediaRepository's calls; the select-all and delete queries are the first commit's (app/store's Room
 * query lambdas, kinds 16-18).
 */
class UploadImageDao(private val database: RoomDatabase) {
    suspend fun insert(entity: UploadImageEntity) {
        performSuspending(database, false, true) { connection -> insert(connection, entity) }
    }

    /** Inserts the records of [images] (nulls skipped) and answers the rows written. */
    suspend fun insertAll(images: List<UploadImageDomainModel?>): List<UploadImageEntity> {
        val entities = images.filterNotNull().map {
            UploadImageEntity(it.imageUriString, it.compressedImageUriString, it.storageKey, it.width, it.height,
                it.initialWidth, it.orientation, it.isUploaded, it.recommendedWidth, it.lastModifiedDate)
        }
        performSuspending(database, false, true) { connection -> entities.forEach { insert(connection, it) } }
        return entities
    }

    suspend fun getAll(): List<UploadImageEntity> =
        performSuspending(database, true, false) { connection -> select(connection, "SELECT * FROM uploadImage", null) }

    fun getAllFlow(): Flow<List<UploadImageEntity>> =
        createFlow(database, false, arrayOf("uploadImage")) { connection -> select(connection, "SELECT * FROM uploadImage", null) }

    suspend fun findByUri(imageUri: String?): UploadImageEntity? = performSuspending(database, true, false) { connection ->
        select(connection, "SELECT * FROM uploadImage WHERE imageUri = ?", imageUri.orEmpty()).firstOrNull()
    }

    /** Removes the records of photos not uploaded yet; the uploaded ones stay. */
    suspend fun delete() {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM uploadImage WHERE uploaded == 0").use { it.step() }
        }
    }

    private fun insert(connection: SQLiteConnection, entity: UploadImageEntity) {
        connection.prepare(
            "INSERT OR REPLACE INTO `uploadImage` (`imageUri`, `compressedImageUri`, `storageKey`, `width`, `height`, " +
                "`initialWidth`, `orientation`, `recommendedWidth`, `uploaded`, `imageLastModifiedDate`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        ).use { stmt ->
            with(entity) {
                listOf(imageUriString, compressedImageUriString, storageKey).forEachIndexed { i, v -> stmt.bindText(i + 1, v) }
                listOf(width, height, initialWidth, orientation, recommendedWidth, if (isUploaded) 1 else 0)
                    .forEachIndexed { i, v -> stmt.bindLong(i + 4, v.toLong()) }
                stmt.bindLong(10, imageLastModifiedDate)
            }
            stmt.step()
        }
    }

    private fun select(connection: SQLiteConnection, sql: String, imageUri: String?): List<UploadImageEntity> =
        connection.prepare(sql).use { stmt ->
            imageUri?.let { stmt.bindText(1, it) }
            val columns = listOf("imageUri", "compressedImageUri", "storageKey", "width", "height", "initialWidth",
                "orientation", "uploaded", "recommendedWidth", "imageLastModifiedDate").map { getColumnIndexOrThrow(stmt, it) }
            val rows = mutableListOf<UploadImageEntity>()
            while (stmt.step()) {
                rows += UploadImageEntity(
                    stmt.getText(columns[0]), stmt.getText(columns[1]), stmt.getText(columns[2]),
                    stmt.getLong(columns[3]).toInt(), stmt.getLong(columns[4]).toInt(), stmt.getLong(columns[5]).toInt(),
                    stmt.getLong(columns[6]).toInt(), stmt.getLong(columns[7]) != 0L, stmt.getLong(columns[8]).toInt(),
                    stmt.getLong(columns[9]),
                )
            }
            rows
        }
}
