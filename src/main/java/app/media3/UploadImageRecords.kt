package app.media3

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.flow7.FailureState
import app.flow7.LoadingState
import app.flow7.Outcome
import upload.UploadImageDomainModel

/** [ImageUploadRepository] on the app database's `uploadImage` table (until MediaRepository comes in); failures become FailureState. */
class UploadImageRecords(private val database: RoomDatabase) : ImageUploadRepository {
    override suspend fun findByUri(imageUri: String?): Outcome = runCatching {
        performSuspending(database, true, false) { connection ->
            connection.prepare(
                "SELECT `imageUri`, `compressedImageUri`, `storageKey`, `width`, `height`, `initialWidth`, `orientation`, " +
                    "`recommendedWidth`, `uploaded`, `imageLastModifiedDate` FROM `uploadImage` WHERE `imageUri` = ?"
            ).use { stmt ->
                stmt.bindText(1, imageUri.orEmpty())
                if (!stmt.step()) null else UploadImageDomainModel(
                    stmt.getText(0), stmt.getText(1), stmt.getText(2), stmt.getLong(3).toInt(), stmt.getLong(4).toInt(),
                    stmt.getLong(5).toInt(), stmt.getLong(6).toInt(), stmt.getLong(7).toInt(), stmt.getLong(8) != 0L, stmt.getLong(9),
                )
            }
        }
    }.fold({ LoadingState(it) }, { FailureState(null, it) })

    override suspend fun save(image: UploadImageDomainModel): Outcome = runCatching {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `uploadImage` (`imageUri`, `compressedImageUri`, `storageKey`, `width`, `height`, " +
                    "`initialWidth`, `orientation`, `recommendedWidth`, `uploaded`, `imageLastModifiedDate`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            ).use { stmt ->
                with(image) {
                    listOf(imageUriString, compressedImageUriString, storageKey).forEachIndexed { i, v -> stmt.bindText(i + 1, v) }
                    listOf(width, height, initialWidth, orientation, recommendedWidth, if (isUploaded) 1 else 0)
                        .forEachIndexed { i, v -> stmt.bindLong(i + 4, v.toLong()) }
                    stmt.bindLong(10, lastModifiedDate)
                }
                stmt.step()
            }
        }
    }.fold({ LoadingState(Unit) }, { FailureState(null, it) })
}
