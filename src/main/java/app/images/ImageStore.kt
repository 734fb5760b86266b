package app.images

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.flow7.FailureState
import app.imagedb.ImageDbModel
import app.media3.ImageUploadRepository
import upload.UploadImageDomainModel

/**
 * UploadManager's photo upload records: the app database's `uploadImage` rows ([records], which the boost reads too),
 * each as an [ImageDbModel]. A failed read is a failed Result.
 */
class ImageStore(private val records: ImageUploadRepository, private val database: RoomDatabase) {
    suspend fun getImage(photoId: String): Result<ImageDbModel?> {
        val outcome = records.findByUri(photoId)
        if (outcome is FailureState) return Result.failure(outcome.throwable)
        return Result.success((outcome.unwrap() as UploadImageDomainModel?)?.let {
            ImageDbModel(it.width, it.height, it.initialWidth, it.orientation, it.recommendedWidth, it.lastModifiedDate,
                it.imageUriString, it.compressedImageUriString, it.storageKey, it.isUploaded)
        })
    }

    suspend fun saveImage(image: ImageDbModel) {
        records.save(with(image) {
            UploadImageDomainModel(photoId, originalFilePath, url, width, height, rotate, compressedMediumFilePath, orientation,
                uploadSuccess, lastModifiedDate)
        })
    }

    /** Forgets every upload record, so that every photo is uploaded again. */
    suspend fun clear() {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM `uploadImage`").use { it.step() }
        }
    }
}
