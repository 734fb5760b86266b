/*
 * Gets a file uploaded in two steps. UploadApiRepository.fetchUploadInfo has UploadUrlRemote POST
 * the file's content type, size and SHA-256 as JSON, and the answer's uploadableUrl and
 * storageKey, decoded by UploadDtoSerializer, come back as an UploadInfoDomainModel. uploadFile
 * then PUTs the file's bytes at that URL, so it needs the first call's result. Both steps go
 * through the provider's HTTP client, and toApiResult turns each exception they hit, a refused
 * status included, into an ApiError instead of letting it be thrown.
 */
package app.sync

import api.client.HttpClientProvider
import app.response.ApiError
import app.response.ApiResult
import app.response.SuccessResult
import app.response.UnexpectedError
import com.quarera.core.model.upload.UploadInfoDomainModel
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.File

/** The upload API's answer to an announced file: where to PUT its bytes and the storage key that names it. */
data class UploadDto(val uploadableUrl: String, val storageKey: String)

/** UploadDto's serializer (its companion, SyncCompanion, answers this one instance). */
object UploadDtoSerializer : KSerializer<UploadDto> {
    @JvmField val instance: KSerializer<UploadDto> = this

    /**
     * The element order fixes the indexes: 0 is uploadableUrl and 1 is storageKey, and serialize
     * and deserialize both rely on this.
     */
    override val descriptor = buildClassSerialDescriptor("app.sync.UploadDto") {
        element<String>("uploadableUrl")
        element<String>("storageKey")
    }

    override fun serialize(encoder: Encoder, value: UploadDto) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.uploadableUrl)
        encodeStringElement(descriptor, 1, value.storageKey)
    }

    /**
     * Fields may arrive in any order, so each one read is held until DECODE_DONE; an index other
     * than 0 or 1 fails with IllegalStateException.
     */
    override fun deserialize(decoder: Decoder): UploadDto = decoder.decodeStructure(descriptor) {
        var url: String? = null
        var key: String? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> url = decodeStringElement(descriptor, 0)
                1 -> key = decodeStringElement(descriptor, 1)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
        }
        // A body without either field throws IllegalArgumentException naming that field, and
        // requestUploadUrl's runCatching turns it into an ApiError.
        UploadDto(requireNotNull(url) { "uploadableUrl" }, requireNotNull(key) { "storageKey" })
    }
}

/** Announces a file to the upload API (`POST v1/uploads` with its type, size and SHA-256) and answers its UploadDto. */
class UploadUrlRemote(private val provider: HttpClientProvider) {
    /**
     * Keys in the answer beyond the two fields are skipped rather than failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun requestUploadUrl(contentType: String, size: Long, sha256: String): ApiResult<UploadDto> = runCatching {
        val response = provider.client().post("v1/uploads") {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject { put("contentType", contentType); put("size", size); put("sha256", sha256) })
        }
        // Any non-2xx status throws here, so a refused announcement becomes an ApiError carrying
        // the status and never an UploadDto.
        check(response.status.isSuccess()) { "Upload refused: ${response.status}" }
        json.decodeFromJsonElement(UploadDtoSerializer, response.body<JsonObject>())
    }.toApiResult()
}

/**
 * The uploads of files other than the order's photos (the designed products' PDFs, pdfupload.PdfUploader names it
 * UploadRepository): [fetchUploadInfo] announces the file, [uploadFile] PUTs its bytes at the answered address.
 */
class UploadApiRepository(private val remote: UploadUrlRemote, private val provider: HttpClientProvider) {
    /**
     * The size is sent widened to Long, so 2048 goes out as 2048; an ApiError from the
     * announcement is handed back unchanged.
     */
    suspend fun fetchUploadInfo(sha256: String, size: Int, contentType: String): ApiResult<UploadInfoDomainModel> =
        when (val answer = remote.requestUploadUrl(contentType, size.toLong(), sha256)) {
            is SuccessResult -> SuccessResult(UploadInfoDomainModel(answer.data.uploadableUrl, answer.data.storageKey))
            is ApiError -> answer
        }

    suspend fun uploadFile(url: String, file: File, contentType: String): ApiResult<Unit> = runCatching {
        // The whole file is read into memory on the IO dispatcher before the request; a missing
        // file, or a content type that ContentType.parse rejects, throws and ends as an ApiError.
        val bytes = withContext(Dispatchers.IO) { file.readBytes() }
        val response = provider.client().put(url) {
            contentType(ContentType.parse(contentType))
            setBody(bytes)
        }
        check(response.status.isSuccess()) { "Upload failed: ${response.status}" }
    }.toApiResult()
}

/** The name pdfupload.PdfUploader gives the upload API. */
typealias UploadRepository = UploadApiRepository

/**
 * Success wraps the value in SuccessResult; any failure wraps its throwable in UnexpectedError
 * inside ApiError.
 */
private fun <T> Result<T>.toApiResult(): ApiResult<T> = fold({ SuccessResult(it) }, { ApiError(UnexpectedError(it)) })
