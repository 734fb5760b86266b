package app.media3

import app.flow7.Outcome
import kotlinx.coroutines.flow.Flow
import upload.UploadImageDomainModel

/**
 * The image store (MediaRepository implements it, on the app database's uploadImage table); the CRM tracker is given it,
 * the boost reads and writes uploads. The other members are MediaRepository's (its caller, the uploader, is pending).
 */
interface ImageUploadRepository {
    /** The upload record of [imageUri]: an Outcome holding the UploadImageDomainModel, or null when there is none. */
    suspend fun findByUri(imageUri: String?): Outcome

    suspend fun save(image: UploadImageDomainModel): Outcome

    suspend fun loadAll(): Outcome

    fun observeUploads(): Flow<List<UploadImageDomainModel?>?>

    suspend fun insertAll(images: ArrayList<UploadImageDomainModel?>): Outcome

    suspend fun clearCache(): Outcome
}
