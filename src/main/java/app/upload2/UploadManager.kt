/*
 * Turns order images into uploads: it builds per-image upload models from order contents and
 * product sizing, downscales and JPEG-compresses each local image, requests upload info, sends the
 * file and records the result in the image store. startUploadJob launches relaunchUploads on the
 * IO dispatcher unless a job is active or running is set. relaunchUploads collects models from the
 * orders and hands them to enqueueUploads, which runs uploadImage on each item in turn inside one
 * coroutine. uploadImage consults shouldUploadImage against the stored record, prepares the file
 * through scaleAndCompress and resizeAndCompressIfHeavy, and saves a successful ImageDbModel only
 * after both API calls succeed.
 */
package app.upload2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import app.analytics.AnalyticsRepository
import app.analytics.AnalyticsRepositoryImpl
import app.control.UploadsControl
import app.coroutines.childScope
import app.crop.CropRect
import app.editor.CropMode
import app.format.formatSize
import app.image.imageCompressorStoragePath
import app.imagedb.ImageDbModel
import app.images.ImageStore
import app.media3.MediaLibrary as MediaRepository
import app.network.ApiFailure
import app.network.ApiSuccess
import app.network.ExceptionError
import app.network.ServerError
import app.orders.OrderRepository
import app.orders.model.ImageLayer
import app.ordersource.ImageSource
import app.products.ProductsRepository
import app.productsizing.defaultCrop
import app.productsizing.minimumWidth
import app.productsizing.printScale
import app.report.ErrorReporter
import app.upload.model.ImageUploadModel
import app.upload.model.UploadItem
import app.uploadapi.UploadApi
import app.uploadstate.UploadStateHolder
import app.uploadstate.model.PendingUpload
import app.uploadstate.model.UploadProgress
import app.util.sizeInMb
import app.util.toBase64
import com.quarera.core.model.product.ProductDomainModel
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts both as the image uploader and as the uploads control; cancellation and missing media are
 * recorded through reportUploadFailure, while API failures are thrown for callers to report.
 */
internal class UploadManager(
    val appContext: Context,
    val analyticsRepo: AnalyticsRepository,
    val productsHolder: ProductsRepository,
    val orderRepo: OrderRepository,
    val imageStore: ImageStore,
    val uploadApi: UploadApi,
    val mediaService: MediaRepository,
    scope: CoroutineScope,
) : ImageUploader, UploadsControl {

    /**
     * Every coroutine this class starts is launched in this child scope rather than in the scope
     * passed in.
     */
    val scope = scope.childScope()
    /**
     * The state holder gets its own child of the class scope.
     */
    val uploadState = UploadStateHolder(this.scope.childScope())
    /**
     * Set to true for the duration of relaunchUploads; startUploadJob reads it so that a second
     * relaunch is not started while one is building models.
     */
    val running: AtomicReference<Boolean> = AtomicReference(false)
    /**
     * Holds the last job started by startUploadJob; while it is active, new start requests return
     * without launching.
     */
    var uploadJob: Job? = null

    override fun setUploadsEnabled(enabled: Boolean) {
        uploadState.uploadsEnabled.set(enabled)
    }

    fun clearUploads() {
        uploadState.progress.set(UploadProgress())
    }

    fun addUploadIds(enabled: Boolean, vararg ids: String) {
        uploadState.pendingUploads.addAll(ids.map { PendingUpload(it, enabled) })
    }

    /**
     * Compresses once at quality 80 and keeps that result when the file is under 9.5 MB; otherwise
     * the first result is passed on, and resizeAndCompressIfHeavy shrinks it further, so a 12 MB
     * file goes through at least one more pass.
     */
    suspend fun prepareImage(
        imageUploadModel: UploadItem,
        mainImageMediumSize: Int,
        imageCompressorStoragePath: String,
    ): CompressedImage {
        val scaledImage = scaleAndCompress(
            imageUriString = imageUploadModel.photoId,
            mainImageMediumSize = imageUploadModel.orientation,
            ofQualityLevel = 80,
            orientation = mainImageMediumSize,
        )

        // The comparison is strict, so a file of exactly 9.5 MB still goes through the shrinking
        // loop.
        return if (scaledImage.file.sizeInMb() < 9.5) {
            scaledImage
        } else {
            resizeAndCompressIfHeavy(
                imageUriString = imageUploadModel.photoId,
                currentRecommendedWidth = imageUploadModel.orientation,
                orientation = mainImageMediumSize,
                currentScaledImage = scaledImage,
                imageCompressorStoragePath = imageCompressorStoragePath,
            )
        }
    }

    /**
     * Searches only the products already loaded in the repository; requireNotNull throws when the
     * list is absent or no id matches, and inside relaunchUploads that aborts the whole pass
     * through the Throwable catch.
     */
    fun findProduct(productId: String): ProductDomainModel {
        val product = productsHolder.products.value?.products?.firstOrNull { it.id == productId }
        return requireNotNull(product)
    }

    suspend fun isImageUploaded(photoId: String): Boolean {
        // A failed store lookup is treated the same as a missing record, so the image counts as
        // not uploaded.
        val imageDb = imageStore.getImage(photoId).getOrNull()
        return imageDb != null && imageDb.uploadSuccess
    }

    /**
     * Derives the target upload width from the crop and the product's print resolution. Example:
     * width 4000, height 3000, crop widthRatio 0.5 gives croppedWidth 2000; if printScale gives 2,
     * that is 1000 print pixels, so a resolution width of 800 gives ratio 0.8 and targetWidth
     * 3200, while 1200 gives ratio 1.2 and keeps 4000.
     */
    fun buildImageUploadModel(
        product: ProductDomainModel,
        imageUriString: String,
        width: Int,
        height: Int,
        origin: String,
        crop: CropRect?,
        cropMode: CropMode,
        toReUpload: Boolean,
        isReorder: Boolean,
    ): ImageUploadModel {
        val cropRect = crop ?: defaultCrop(product, width, height, cropMode)
        val croppedWidth = cropRect.widthRatio * width.toFloat()
        // The boolean tells printScale whether the cropped area is narrower than it is tall.
        val scale = printScale(product, croppedWidth < cropRect.heightRatio * height)
        // If croppedWidth / scale truncates to 0, a positive resolution width divided by it gives
        // Infinity, so targetWidth falls back to the full width.
        val ratio = product.format.resolution.width.toFloat() / (croppedWidth / scale).toInt()
        // A ratio above 1 means the image has fewer pixels than the print needs, so it is never
        // upscaled; otherwise the width shrinks by the ratio.
        val targetWidth = if (ratio > 1.0f) width else (width.toFloat() * ratio).toInt()
        val minWidth = minimumWidth(product)
        return ImageUploadModel(imageUriString, width, targetWidth, origin, scale, minWidth, toReUpload, isReorder)
    }

    suspend fun relaunchUploads(orderId: String) {
        // Failures from the body are caught below and cancellation clears running before it is
        // rethrown, so running is cleared after failures as well as after success.
        running.set(true)
        try {
            clearUploads()
            imageStore.clear()
            // reorders are only uploaded again when they hold a local image
            val orders = orderRepo.getOrders().getOrNull()?.filter { order ->
                if (order.origin == "reorder") {
                    if (order.origin != "reorder") return@filter false
                    order.content.pages
                        .map { it.layers }
                        .map { layers -> layers.filterIsInstance<ImageLayer>() }
                        .flatten()
                        .any { it.image.uri != null && it.image.source == ImageSource.LOCAL_IMAGE }
                } else {
                    true
                }
            } ?: emptyList()

            // Pairs each order with the images of every ImageLayer across all of its pages.
            val ordersWithImages = orders.map { order ->
                order to order.content.pages
                    .map { it.layers }
                    .flatten()
                    .filterIsInstance<ImageLayer>()
                    .map { it.image }
            }
            // Only images with a uri become models; a null width or height on such an image throws
            // here and aborts the whole relaunch.
            val layerModels = ordersWithImages.map { (order, images) ->
                images.mapNotNull { image ->
                    image.takeIf { it.uri != null }?.let {
                        buildImageUploadModel(
                            findProduct(order.productId),
                            it.uri!!,
                            it.width!!,
                            it.height!!,
                            order.origin,
                            it.crop?.toCropRect(),
                            it.cropMode,
                            true,
                            order.isReorder(),
                        )
                    }
                }
            }.flatten()
            // Orders without layers contribute their main image; layered orders yield null and are
            // dropped, because their images already came from layerModels.
            val mainImageModels = orders.mapNotNull { order ->
                if (!order.isLayered()) {
                    buildImageUploadModel(
                        findProduct(order.productId),
                        order.mainImageUri(),
                        order.mainImageWidth(),
                        order.mainImageHeight(),
                        order.origin,
                        order.mainImageCrop().toCropRect(),
                        requireNotNull(order.mainImageCropMode()),
                        true,
                        order.isReorder(),
                    )
                } else {
                    null
                }
            }
            Timber.i("relaunch: upload: " + (mainImageModels + layerModels).toTypedArray().size)
            // Main-image models come first in the array, so they are uploaded before layer images.
            val models = (mainImageModels + layerModels).toTypedArray()
            // enqueueUploads launches its own coroutine and returns at once, so running is cleared
            // while the uploads may still be in progress.
            enqueueUploads(orderId, *models)
        } catch (e: CancellationException) {
            running.set(false)
            throw e
        } catch (e: Throwable) {
            ErrorReporter.report("safeExecute : $e", true)
        }
        running.set(false)
    }

    /**
     * Decodes the full image from the content URI, scales it to at most mainImageMediumSize wide,
     * applies the orientation transform, JPEG-compresses it and saves it through the media
     * storage. The result carries the source dimensions and the final dimensions.
     */
    suspend fun scaleAndCompress(
        imageUriString: String,
        mainImageMediumSize: Int,
        ofQualityLevel: Int,
        orientation: Int,
    ): CompressedImage {
        val uri = Uri.parse(imageUriString)
        // A null descriptor from the content resolver throws IllegalArgumentException before any
        // decoding.
        val descriptor = requireNotNull(appContext.contentResolver.openFileDescriptor(uri, "r"))
        val original = try {
            BitmapFactory.decodeFileDescriptor(descriptor.fileDescriptor)
        } finally {
            // The descriptor is closed whether decoding succeeds or throws.
            descriptor.close()
        }
        // decodeFileDescriptor returns null for data it cannot decode, which makes this line
        // throw.
        val width = original!!.width
        val height = original.height
        // scale down to the requested width, keeping the aspect ratio
        val (scaledWidth, scaledHeight) = if (width < mainImageMediumSize) {
            width to height
        } else if (width == height && width > mainImageMediumSize) {
            // For a square image the side becomes the target itself: 3000x3000 at 2000 gives
            // 2000x2000.
            val side = (height / (width.toFloat() / mainImageMediumSize)).toInt()
            side to side
        } else {
            mainImageMediumSize to (height / (width.toFloat() / mainImageMediumSize)).toInt()
        }
        val matrix = Matrix()
        val scaledBitmap = Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, true)
        var bitmap: Bitmap? = scaledBitmap
        // apply the EXIF orientation
        val transformed = when (orientation) {
            2 -> {
                matrix.setScale(-1.0f, 1.0f)
                true
            }
            3 -> {
                matrix.setRotate(180.0f)
                true
            }
            4 -> {
                matrix.setRotate(180.0f)
                matrix.postScale(-1.0f, 1.0f)
                true
            }
            5 -> {
                matrix.setRotate(90.0f)
                matrix.postScale(-1.0f, 1.0f)
                true
            }
            6 -> {
                matrix.setRotate(90.0f)
                true
            }
            7 -> {
                matrix.setRotate(-90.0f)
                matrix.postScale(-1.0f, 1.0f)
                true
            }
            8 -> {
                matrix.setRotate(-90.0f)
                true
            }
            else -> false
        }
        if (transformed) {
            bitmap = try {
                // Rotations by 90 or -90 degrees swap width and height, so the final dimensions
                // can be transposed relative to the scaled size.
                val rotated = Bitmap.createBitmap(
                    scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true
                )
                // The scaled bitmap is recycled only after the rotated copy exists, so it is never
                // freed while still needed.
                scaledBitmap.recycle()
                rotated
            } catch (e: OutOfMemoryError) {
                ErrorReporter.report("rotateBitmap ${e.message}", true)
                null
            }
        }
        // After an OutOfMemoryError the original is scaled again with no orientation applied, so
        // the upload proceeds unrotated rather than failing.
        val result = bitmap ?: Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, true)
        Timber.i("scaleDown: ${result.width},${result.height}")
        val stream = ByteArrayOutputStream()
        result.compress(Bitmap.CompressFormat.JPEG, ofQualityLevel, stream)
        val file = mediaService.storage.saveCompressedImage(
            "imageCompressor",
            "ImageCompressor",
            stream,
            imageUriString,
            result.width,
            result.height,
        )
        // The source dimensions are the decoded original's, taken before scaling; width and height
        // are those of the compressed output.
        return CompressedImage(original.width, original.height, file, result.width, result.height)
    }

    /**
     * Repeats scaleAndCompress at 90% of the previous width until the file drops below 9.5 MB,
     * then reports the final size and pass count to analytics.
     */
    suspend fun resizeAndCompressIfHeavy(
        imageUriString: String,
        currentRecommendedWidth: Int,
        orientation: Int,
        currentScaledImage: CompressedImage,
        imageCompressorStoragePath: String,
    ): CompressedImage {
        var scaledImage = currentScaledImage
        var recommendedWidth = currentRecommendedWidth
        // Starts from the shorter side of the source image; it is reduced only in passes where the
        // recommended width is larger than the source width.
        var initialImageWidth = minOf(currentScaledImage.sourceWidth, currentScaledImage.sourceHeight)
        Timber.i(
            "resizeAndCompressIfHeavy: currentRecommendedWidth: $recommendedWidth, currentInitialImageWidth: $initialImageWidth"
        )
        var resizeCount = 0
        // shrink by 10% per pass until the file is below 9.5 MB
        while (!(scaledImage.file.sizeInMb() < 9.5)) {
            Timber.i(
                "resizeAndCompressIfHeavy: too heavy: size: " + formatSize(scaledImage.file.sizeInMb()) +
                    ",currentRecommendedWidth " + recommendedWidth + ", currentInitialImageWidth: " +
                    initialImageWidth + ",resizingRate: 0.9}"
            )
            // When the recommended width exceeds the source width, scaling it down would change
            // nothing, so the shorter side shrinks instead. Example: source 3000x4000 with
            // recommended width 5000 gives a next width of 2700; recommended width 2000 gives
            // 1800.
            val newWidth = if (recommendedWidth > scaledImage.sourceWidth) {
                initialImageWidth = (initialImageWidth.toLong() * 0.9f).toInt()
                initialImageWidth
            } else {
                (recommendedWidth.toLong() * 0.9f).toInt()
            }
            recommendedWidth = newWidth
            // Each pass decodes the image again from the URI instead of reusing the last output.
            scaledImage = scaleAndCompress(imageUriString, recommendedWidth, 80, orientation)
            resizeCount++
        }
        Timber.i("resizeAndCompressIfHeavy: size ok: " + scaledImage.file.sizeInMb() + ",width " + recommendedWidth)
        // An analytics failure is only reported; the compressed image is still returned.
        try {
            analyticsRepo.trackImageResized(
                scaledImage.file.sizeInMb(),
                resizeCount,
                imageCompressorStoragePath,
                imageUriString,
            )
        } catch (e: Throwable) {
            ErrorReporter.report("safeExecute : $e", true)
        }
        return scaledImage
    }

    /**
     * The string returned by userId is passed to relaunchUploads as orderId.
     */
    fun startUploadJob(userId: () -> String) {
        try {
            val orderId = userId()
            val job = uploadJob
            // The && binds first, so the call returns when an active job exists or when running is
            // set.
            if (job != null && job.isActive || running.get()) {
                return
            }
            uploadJob = scope.launch(Dispatchers.IO) {
                relaunchUploads(orderId)
            }
        } catch (e: Throwable) {
            // Errors from the lambda or the launch are reported and not rethrown.
            ErrorReporter.report("safeExecute : $e", true)
        }
    }

    /**
     * Copies model fields into UploadItem by position: width goes to uriString, targetWidth to
     * orientation, scale to croppingXProp and minWidth to croppingYProp, and uploadImage reads
     * them back under those names.
     */
    fun enqueueUploads(orderId: String, vararg imageUploadModel: ImageUploadModel) {
        val uploadItems = imageUploadModel.map {
            UploadItem(
                photoId = it.imageUriString,
                uriString = it.width,
                orientation = it.targetWidth,
                orderId = orderId,
                croppingXProp = it.scale,
                croppingYProp = it.minWidth,
                toReUpload = it.toReUpload,
                isReorder = it.isReorder,
            )
        }
        // This job is not stored in uploadJob, so startUploadJob does not see it.
        scope.launch(Dispatchers.IO) {
            // Items upload one after another in a single coroutine. A Throwable thrown by
            // uploadImage is reported, and the remaining items are still attempted.
            uploadItems.forEach {
                try {
                    // Passing the launched coroutine's own scope lets the isActive checks in
                    // uploadImage observe its cancellation.
                    uploadImage(this, it)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that it stops the loop instead of being reported
                    // as a failure.
                    throw e
                } catch (e: Throwable) {
                    ErrorReporter.report("enqueueUploads failed: ${e.message}", true)
                }
            }
        }
    }

    /**
     * Saves a record for the photo with zeroed fields and uploadSuccess false, so isImageUploaded
     * and shouldUploadImage treat it as not uploaded, then reports the reason and logs a failure
     * event.
     */
    suspend fun reportUploadFailure(uploadItem: UploadItem, reason: String) {
        imageStore.saveImage(ImageDbModel(0, 0, 0, 0, 0, 0L, uploadItem.photoId, "", "", false))
        ErrorReporter.report(reason, true)
        (analyticsRepo as AnalyticsRepositoryImpl).tracker.logEvent(
            "app_upload_failed",
            mapOf(
                "orderId" to uploadItem.orderId,
                "photoId" to uploadItem.photoId,
                "reason" to reason,
            )
        )
    }

    suspend fun uploadImage(coroutineScope: CoroutineScope, uploadItem: UploadItem) {
        // Checked before any work, so a cancelled pass still records each remaining item as failed
        // with reason canceled.
        if (!coroutineScope.isActive) {
            reportUploadFailure(uploadItem, "canceled")
            return
        }

        Timber.i("UploadImageService: start: $uploadItem")

        // A photo that the media service cannot find is recorded as a failure instead of throwing.
        val fileInfo = mediaService.findMedia(uploadItem.photoId)
        if (fileInfo == null) {
            reportUploadFailure(uploadItem, "UploadImageService: image doesn't exist: ${uploadItem.photoId}")
            return
        }

        // The item's orientation field, which enqueueUploads fills from the target width, is
        // passed as mainImageMediumSize.
        val shouldUpload = shouldUploadImage(
            photoId = uploadItem.photoId,
            lastModifiedDate = fileInfo.lastModified,
            mainImageMediumSize = uploadItem.orientation,
            croppingXProp = uploadItem.croppingXProp,
            croppingYProp = uploadItem.croppingYProp,
            toReUpload = uploadItem.toReUpload,
        )

        // A skipped image logs an event with an empty storageKey and leaves the stored record
        // untouched.
        if (!shouldUpload) {
            (analyticsRepo as AnalyticsRepositoryImpl).tracker.logEvent(
                "app_upload_alreadyDone",
                mapOf(
                    "orderId" to uploadItem.orderId,
                    "photoId" to uploadItem.photoId,
                    "storageKey" to "",
                )
            )
            Timber.i("UploadImageService: already uploaded: ${uploadItem.photoId}")
            return
        }

        // Checked again because the store lookup in shouldUploadImage suspends, so cancellation
        // may have happened in the meantime.
        if (!coroutineScope.isActive) {
            reportUploadFailure(uploadItem, "canceled")
            return
        }

        val imageCompressorStoragePath = imageCompressorStoragePath(appContext, uploadItem.photoId)
        val scaledImage = prepareImage(
            imageUploadModel = uploadItem,
            mainImageMediumSize = imageCompressorStoragePath,
            imageCompressorStoragePath = uploadItem.orderId,
        )
        val scaledImageFile = scaledImage.file
        // These are the dimensions of the compressed file after any rotation, not those of the
        // source.
        val originalWidth = scaledImage.width
        val originalHeight = scaledImage.height
        // uriString here holds the value enqueueUploads or uploadSingleImage copied from the
        // model's width; it is stored as rotate.
        val rotation = uploadItem.uriString

        // upload
        val uploadBase64 = scaledImageFile.toBase64()
        // Files reaching this point are under 9.5 MB, so the length fits in an Int.
        val fileLength = scaledImageFile.length().toInt()
        // Uploading takes two steps: this request sends the base64 body and returns the photo URL
        // and the upload URL, then uploadFile sends the file to that upload URL.
        val uploadInfoResult = uploadApi.getUploadInfo(
            base64 = uploadBase64,
            bytesLength = fileLength,
            mimeType = "image/jpeg",
        )
        val uploadInfo = when (uploadInfoResult) {
            is ApiSuccess -> uploadInfoResult.data
            is ApiFailure -> {
                // An exception with no message yields null, which appears as the text null in the
                // thrown message.
                val message = when (val error = uploadInfoResult.error) {
                    is ServerError -> error.body.message
                    is ExceptionError -> error.throwable.message
                }
                // This Throwable is not caught here. uploadSingleImage and the enqueueUploads
                // loop catch it.
                throw Throwable("UploadImageService: uploadInfo failure: $message")
            }
        }
        val url = uploadInfo.photoUrl

        (analyticsRepo as AnalyticsRepositoryImpl).tracker.logEvent(
            "app_upload_start",
            mapOf(
                "orderId" to uploadItem.orderId,
                "photoId" to uploadItem.photoId,
                "photoUrl" to url,
                "sizeInMb" to scaledImageFile.sizeInMb(),
                "imageWidth" to originalWidth,
                "imageHeight" to originalHeight,
            )
        )

        val uploadResult = uploadApi.uploadFile(
            url = uploadInfo.uploadUrl,
            file = scaledImageFile,
            mimeType = "image/jpeg",
        )
        // The success payload is ignored; a failure throws before the store is updated, so the
        // next pass sees the same stored state.
        when (uploadResult) {
            is ApiSuccess -> uploadResult.data
            is ApiFailure -> {
                val message = when (val error = uploadResult.error) {
                    is ServerError -> error.body.message
                    is ExceptionError -> error.throwable.message
                }
                throw Throwable("UploadImageService: retry called :$message")
            }
        }

        // update image db
        val uploadedImage = ImageDbModel(
            width = originalWidth,
            height = originalHeight,
            rotate = rotation,
            compressedMediumFilePath = imageCompressorStoragePath,
            orientation = uploadItem.orientation,
            lastModifiedDate = fileInfo.lastModified,
            photoId = uploadItem.photoId,
            originalFilePath = Uri.fromFile(scaledImageFile).toString(),
            url = url,
            uploadSuccess = true,
        )

        imageStore.saveImage(uploadedImage)

        (analyticsRepo as AnalyticsRepositoryImpl).tracker.logEvent(
            "app_upload_success",
            mapOf(
                "orderId" to uploadItem.orderId,
                "photoId" to uploadItem.photoId,
                "sizeInMb" to scaledImageFile.sizeInMb(),
                "imageWidth" to originalWidth,
                "imageHeight" to originalHeight,
            )
        )
    }

    /**
     * Returns true when no successful record exists. Otherwise it uploads again when toReUpload is
     * set, when a rescale is needed or when the last-modified date differs from the stored one.
     */
    suspend fun shouldUploadImage(
        photoId: String,
        lastModifiedDate: Long,
        mainImageMediumSize: Int,
        croppingXProp: Float,
        croppingYProp: Int,
        toReUpload: Boolean,
    ): Boolean {
        val imageDb = imageStore.getImage(photoId).getOrNull()

        Timber.i("uploadImage: $lastModifiedDate, $mainImageMediumSize, $croppingXProp, $croppingYProp")

        return if (imageDb != null && imageDb.uploadSuccess) {
            // Example: a stored width of 1500 with croppingXProp 2 gives 750; with croppingYProp
            // 1000 and mainImageMediumSize 3000, 750 < 1000 and 3000 > 1500, so needToRescale is
            // true and the image is uploaded again.
            val widthRetainedForCrop = imageDb.width / croppingXProp
            val needToRescale =
                widthRetainedForCrop < croppingYProp && mainImageMediumSize > imageDb.width
            Timber.i("needToRescale: $needToRescale, lastModifiedDate")

            // Equivalent to toReUpload || needToRescale || the dates differ.
            toReUpload || !(!needToRescale && lastModifiedDate == imageDb.lastModifiedDate)
        } else {
            true
        }
    }

    /**
     * Uploads one model with toReUpload always true, so shouldUploadImage never skips it. Errors
     * thrown after the scope has stopped are rethrown as CancellationException so that
     * cancellation reaches the caller; any other error is reported and swallowed.
     */
    suspend fun uploadSingleImage(
        coroutineScope: CoroutineScope,
        orderId: String,
        imageModel: ImageUploadModel,
    ) {
        try {
            uploadImage(coroutineScope, UploadItem(
                photoId = imageModel.imageUriString,
                uriString = imageModel.width,
                orientation = imageModel.targetWidth,
                orderId = orderId,
                croppingXProp = imageModel.scale,
                croppingYProp = imageModel.minWidth,
                toReUpload = true,
                isReorder = imageModel.isReorder,
            ))
        } catch (e: Throwable) {
            if (!coroutineScope.isActive) {
                throw CancellationException("Upload cancelled", e)
            }
            ErrorReporter.report("uploadSingleImage failed: ${e.message}", true)
        }
    }
}
