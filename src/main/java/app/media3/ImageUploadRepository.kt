package app.media3

import app.flow7.Outcome
import upload.UploadImageDomainModel

/** The image store (MediaRepository implements it); the CRM tracker is given it, the boost reads and writes uploads. */
interface ImageUploadRepository {
    /** The upload record of [imageUri]: an Outcome holding the UploadImageDomainModel, or null when there is none. */
    suspend fun findByUri(imageUri: String?): Outcome

    suspend fun save(image: UploadImageDomainModel): Outcome
}
