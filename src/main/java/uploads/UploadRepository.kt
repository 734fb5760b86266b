package uploads

/** A photo of the order and, once uploaded, its address on the backend. */
data class Upload(val uri: String, val isUploaded: Boolean, val remoteUrl: String?)

/** The uploads of the order in progress, by the photos' local addresses. */
interface UploadRepository {
    suspend fun getUploads(uris: List<String>): Result<List<Upload>>

    suspend fun clearUploads()
}

/** Keeps the uploads in memory; the uploader records each photo's outcome. */
class UploadRepositoryImpl : UploadRepository {
    private val uploads = java.util.concurrent.ConcurrentHashMap<String, Upload>()

    fun record(upload: Upload) {
        uploads[upload.uri] = upload
    }

    override suspend fun getUploads(uris: List<String>): Result<List<Upload>> = Result.success(uris.distinct().mapNotNull { uploads[it] })

    override suspend fun clearUploads() = uploads.clear()
}
