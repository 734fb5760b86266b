/*
 * Upscales a gallery image through a remote use case, downloads the result into a gallery album
 * and records the original-to-upscaled pairing locally. upscale first looks for an existing
 * MediaHolder record for the original URI and returns it without calling the API when found.
 * Otherwise it reads the original's storage key from ImageUploadRepository, calls UpscaleUseCase,
 * downloads and measures the result through getUpscaledImage, then writes a MediaHolder record and
 * an upload record for the new image. The lookup methods wrap database reads in runCatching,
 * logging any failure and returning null or false instead of throwing.
 */
package app.boost

import android.content.Context
import app.failures.logFailure
import app.flow2.UpscaleUseCase
import app.gallery2.GalleryRepository
import app.image.getImageSize
import app.media.MediaHolder
import app.media3.ImageUploadRepository
import app.messages.logWithValue
import app.reporting.logAndReport
import app.response.ApiError
import app.response.SuccessResult
import app.storage.ImageStorage
import upload.UploadImageDomainModel
import app.upscale.UpscaleDataDomainModel
import app.upscale.UpscaleDomainModel
import upscale.UpscaleEntity
import app.upscale.UpscaleRequestDomainModel
import app.upscale.UpscaleResultDomainModel
import app.upscale.UpscaledImageInfo

/**
 * Upscales images through the upscale API, saves the result to the gallery
 * and keeps track of upscaled images in the database.
 */
class BoostUpscaler(
    private val context: Context,
    private val upscaleApi: UpscaleUseCase,
    private val storage: ImageStorage,
    private val uriResolver: GalleryRepository,
    private val dao: ImageUploadRepository,
    private val database: MediaHolder,
) : CartCallback {
    /**
     * Downloads the image behind the storage key into the "upscale" album, resolving the storage
     * key to a URL through ImageStorage, then reads width and height from the saved gallery file;
     * returns null when the download yields no URI or the size can't be read.
     */
    suspend fun getUpscaledImage(upscaledImageStorageKey: String): UpscaledImageInfo? {
        val outputShareableUri = uriResolver.downloadAndSaveImage(
            storageKey = upscaledImageStorageKey,
            albumName = "upscale",
            imagePrefix = "Upscale",
        ) { storage.getDownloadUrl(it) } ?: return null

        // Extract dimensions from downloaded image in gallery
        val (width, height) = context.getImageSize(outputShareableUri)
        // A width or height of 0 or below is treated as unreadable, so one bad dimension is enough
        // to return null and report it.
        if (width <= 0 || height <= 0) {
            logAndReport("Boost: failed to get upscaled image dimensions", true)
            return null
        }

        return UpscaledImageInfo(
            uri = outputShareableUri,
            width = width,
            height = height,
        )
    }

    /**
     * Copies the stored record into the domain model field by field; returns null both when no
     * record matches and when the read throws, the latter being logged.
     */
    suspend fun getByOriginalImageUri(originalImageUri: String): UpscaleDomainModel? = runCatching {
        val upscaledImage = database.getByOriginalImageUri(originalImageUri)
        upscaledImage?.let {
            UpscaleDomainModel(
                originalImageUri = it.originalImageUri,
                originalStorageKey = it.originalStorageKey,
                upscaledImageUri = it.upscaledImageUri,
                upscaledStorageKey = it.upscaledStorageKey,
                upscaledWidth = it.upscaledWidth,
                upscaledHeight = it.upscaledHeight,
                createdDate = it.createdDate,
            )
        }
    }.onFailure {
        logFailure("Boost: getByOriginalImageUri failed: ", it, true)
    }.getOrNull()

    /**
     * Reverse lookup: maps an upscaled image URI back to the URI of the image it was made from, or
     * null when unknown or on failure.
     */
    suspend fun getOriginalImageUri(upscaledImageUri: String): String? = runCatching {
        database.getByUpscaledImageUri(upscaledImageUri)?.originalImageUri
    }.onFailure {
        logFailure("Boost: getOriginalImageUri failed: ", it, true)
    }.getOrNull()

    /**
     * Any failure is logged and counted as not upscaled, so callers never see an exception from
     * this check.
     */
    suspend fun isUpscaled(uri: String): Boolean = runCatching {
        database.isUpscaled(uri)
    }.onFailure {
        logFailure("Boost: isUpscaled failed: ", it, true)
    }.getOrDefault(false)

    /**
     * Upscales an image using the specified provider and target resolution.
     */
    suspend fun upscale(
        imageUri: String,
        targetSizePx: Int,
        upscaleProvider: String
    ): UpscaleResultDomainModel? {
        // Cache hit: an original that already has a recorded upscale is returned as is, with no
        // API call, whatever targetSizePx is; retries and guardrail counts are 0 and the requested
        // provider is reported as used.
        database.getByOriginalImageUri(imageUri)?.let {
            val existing = UpscaleDomainModel(
                originalImageUri = it.originalImageUri,
                originalStorageKey = it.originalStorageKey,
                upscaledImageUri = it.upscaledImageUri,
                upscaledStorageKey = it.upscaledStorageKey,
                upscaledWidth = it.upscaledWidth,
                upscaledHeight = it.upscaledHeight,
                createdDate = it.createdDate,
            )
            return UpscaleResultDomainModel(
                upscale = existing,
                modelProviderCalled = upscaleProvider,
                upscaleData = UpscaleDataDomainModel(
                    guardrailTriggersCount = 0,
                    modelProviderUsed = upscaleProvider,
                    numberOfRetries = 0,
                    sizeOutput = null,
                )
            )
        }

        // Look up the storage key of the uploaded original image
        val storageKey = (dao.findByUri(imageUri).unwrap() as UploadImageDomainModel?)?.storageKey
        // Both a missing upload record and an empty key stop here, before any API call is made.
        if (storageKey.isNullOrEmpty()) {
            logWithValue("Boost: storageKey not found for image: ", imageUri, true)
            return null
        }

        val apiRes = upscaleApi.upscale(
            UpscaleRequestDomainModel(
                modelProvider = upscaleProvider,
                storageKey = storageKey,
            )
        )

        // An ApiError is logged with its type and ends the flow with null; nothing has been
        // written to either store at this point.
        val upscaleResponse = when (apiRes) {
            is SuccessResult -> apiRes.value
            is ApiError -> {
                logAndReport("Boost: upscale API failed: ${apiRes.type}", true)
                return null
            }
        }

        // A failed download returns null before any record is inserted.
        val upscaledImageInfo = getUpscaledImage(upscaleResponse.upscaled.storageKey) ?: return null

        // One timestamp serves as createdDate here and as lastModifiedDate in the upload record
        // below, so both records agree.
        val createdDate = System.currentTimeMillis()
        val upscaled = UpscaleDomainModel(
            originalImageUri = imageUri,
            originalStorageKey = storageKey,
            upscaledImageUri = upscaledImageInfo.uri.toString(),
            upscaledStorageKey = upscaleResponse.upscaled.storageKey,
            upscaledWidth = upscaledImageInfo.width,
            upscaledHeight = upscaledImageInfo.height,
            createdDate = createdDate,
        )

        // This record is what the cache check at the top of upscale finds on the next call with
        // the same original URI.
        database.insert(
            UpscaleEntity(
                originalImageUri = upscaled.originalImageUri,
                originalStorageKey = upscaled.originalStorageKey,
                upscaledImageUri = upscaled.upscaledImageUri,
                upscaledStorageKey = upscaled.upscaledStorageKey,
                upscaledWidth = upscaled.upscaledWidth,
                upscaledHeight = upscaled.upscaledHeight,
                createdDate = upscaled.createdDate,
            )
        )

        // Registers the upscaled image as already uploaded under its server storage key, so a
        // later upscale of this URI finds a storage key at the lookup above; initialWidth repeats
        // the upscaled width and recommendedWidth carries targetSizePx.
        dao.save(
            UploadImageDomainModel(
                width = upscaled.upscaledWidth,
                height = upscaled.upscaledHeight,
                initialWidth = upscaled.upscaledWidth,
                recommendedWidth = targetSizePx,
                orientation = 0,
                lastModifiedDate = createdDate,
                imageUriString = upscaled.upscaledImageUri,
                compressedImageUriString = "",
                storageKey = upscaled.upscaledStorageKey,
                isUploaded = true,
            )
        )

        // Reports the provider that was requested next to the usage data returned by the API,
        // whose modelProviderUsed can name a different provider.
        return UpscaleResultDomainModel(
            upscale = upscaled,
            modelProviderCalled = upscaleProvider,
            upscaleData = UpscaleDataDomainModel(
                guardrailTriggersCount = upscaleResponse.data.guardrailTriggersCount,
                modelProviderUsed = upscaleResponse.data.modelProviderUsed,
                numberOfRetries = upscaleResponse.data.numberOfRetries,
                sizeOutput = upscaleResponse.data.sizeOutput
            )
        )
    }
}
