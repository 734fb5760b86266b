/*
 * Loads the device's images from MediaStore into a shared snapshot of photos and albums, and
 * serves lookups, cached files and downloads around that snapshot. Posting any value to
 * imagesLiveData, which refresh does, starts a full query on IO. Its result replaces state, bumps
 * the imageChangedLiveData counter and is emitted on imageStateFlow. A separate startup query of
 * recent images may seed imageStateFlow first, but only while that flow is still empty. The
 * selection repository, findImageByUri and countImagesInBucket all read state, so they see the
 * result of the latest finished query.
 */
package app.gallery2

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.room.Room
import app.db.migrations.Levels
import app.files.FileStore
import app.files.toUriMapper
import app.image.getImageSize
import app.imagecache.ReturningUserBanner
import app.imagecache.local.PreferencesSource
import app.io.getFileSizeBytes
import app.log.logAndReport
import app.log.UiHelpers
import app.misc.DispatchHolder
import app.photo.PhotoDomainModel
import com.adjust.sdk.t_2
import com.quarera.pictarinegallerykit.database.QuareraGalleryKitDatabase
import gallery.AlbumDomainModel
import selection.PhotoSelectionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both the refresh pipeline and the recent-images seed are started in scope from init, so they run
 * only as long as that scope is active.
 */
class GalleryRepository(
    val context: Context,
    scope: CoroutineScope,
) {

    /**
     * Holds the latest full query result and starts with zero errors and no photos or albums.
     * Lookups made before the first query finishes therefore fall through to MediaStore or to
     * cached files. The pipeline replaces this value as a whole rather than changing it in place.
     */
    var state: CartCallback = CartCallback(0, emptyList(), emptyList())
    var lastRefreshTime: Long = System.currentTimeMillis()

    /**
     * Both of its members are assigned in the first init block, before any method can reach them.
     */
    private val cache: DispatchHolder

    /**
     * Properties and init blocks run in declaration order. This block therefore runs before the
     * later init, and cache is ready before the refresh pipeline starts.
     */
    init {
        val filesDir = context.filesDir
        cache = DispatchHolder()
        // Here the database only supplies the image cache DAO. The three migrations are registered
        // so that Room can upgrade an older on-disk schema through those steps.
        val database = Room.databaseBuilder(
            context,
            QuareraGalleryKitDatabase::class.java,
            "quarera_gallery_kit_db"
        )
            .addMigrations(Levels.SMALL, Levels.MEDIUM, Levels.LARGE)
            .build()
        cache.imageCacheRepository = ReturningUserBanner(PreferencesSource(database.imageCacheDao()))
        // Cached files are kept under the app's private filesDir.
        cache.fileStore = FileStore(filesDir)
    }

    var isFirstLoad = true

    /** The photos chosen for prints on the gallery screens and by the photo picker. */
    val repository = PhotoSelectionRepository { id ->
        state.photos.firstOrNull { it.id == id }?.imageUriString
            ?: ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString()
    }

    /** Queries MediaStore again (the screens call it when they are shown). */
    fun refresh() {
        // The posted list is never read; only the emission matters, so even an empty list triggers
        // a new full query. LiveData keeps only the last value posted before the main thread
        // dispatches, so several quick calls can collapse into one query.
        imagesLiveData.postValue(emptyList())
    }

    /**
     * Acts as the trigger stream for the refresh pipeline, which ignores the list it carries.
     */
    val imagesLiveData = MutableLiveData<List<PhotoDomainModel>>()

    /**
     * Counts finished queries. It starts unset and is read as 0, so the first result posts 1 and
     * the second posts 2.
     */
    val imageChangedLiveData = MutableLiveData<Int>()

    /**
     * The empty start value matters: the recent-images seed uses it to tell whether anything has
     * been emitted yet.
     */
    private val imageStateFlow = MutableStateFlow<List<PhotoDomainModel>>(listOf())
    /**
     * Read-only view of the same flow, so callers can observe it but cannot emit.
     */
    val imageStateFlowCopy: StateFlow<List<PhotoDomainModel>> = imageStateFlow

    /**
     * Each value posted to imagesLiveData starts a full gallery query, and the posted list itself
     * is ignored. The query runs on IO, while onEach runs on Main because of the later flowOn.
     * A query that throws is reported and skipped, so later values still start a query.
     */
    init {
        // This block reads imagesLiveData and imageStateFlow, so it must stay below their
        // declarations. Placed above them, it would run while those fields are still null.
        imagesLiveData.asFlow()
            .mapNotNull {
                // runCatching turns a failing query into null, and mapNotNull drops it, so one bad
                // query does not end the collection. The catch below only handles errors raised
                // upstream of it.
                runCatching { queryGalleryImages() }
                    .onFailure { UiHelpers.reportThrowable(it) }
                    .getOrNull()
            }
            .flowOn(Dispatchers.IO)
            .catch { UiHelpers.reportThrowable(it) }
            .onEach { result ->
                state = result
                // The counter is read on Main. Example: a current value of 3 leads to 4 being
                // posted.
                val ovInt = imageChangedLiveData.value ?: 0
                val value = ovInt + 1

                imageChangedLiveData.postValue(value)
                // state is assigned before this emit. A collector that reacts to the new list
                // therefore already finds the matching state.
                withContext(Dispatchers.IO) {
                    imageStateFlow.emit(result.photos)
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)

        // This seeds imageStateFlow with recent images at the same time as the refresh pipeline.
        // Recent images are written only while the flow still holds its empty start value.
        scope.launch(Dispatchers.IO) {
            // This gives an empty result unless the version check in queryRecentImages passes. A
            // query exception propagates out of this coroutine.
            val recent = queryRecentImages().photos
            // compareAndSet compares by equality, so any empty list counts as the start value. If
            // the full query has already emitted a non-empty list, the recent images are
            // discarded.
            imageStateFlow.compareAndSet(emptyList(), recent)
        }
    }

    /**
     * Returns how many of the given strings are not the uri string of a photo in bucketId within
     * the current state. Example: images [a, b, c] with a bucket holding a and b gives 1. minus
     * with a set removes every occurrence of a matching string, and an unknown bucket leaves the
     * size unchanged.
     */
    fun countImagesInBucket(images: ArrayList<String>, bucketId: String): Int = images.minus(
        state.photos.let {
            it.filter {
                it.bucketId == bucketId
            }.map {
                it.imageUriString
            }
        }.toSet()
    ).size

    /**
     * The cache record is removed first and then the cached file; both are keyed by the uri's
     * string form.
     */
    suspend fun evictCachedImage(uri: Uri) {
        cache.imageCacheRepository
            .removeByUri(uri.toString())
        cache.deleteCacheFile(uri.toString())
    }

    /**
     * Returns null without logging when openStream gives null. When the stream opens but saving
     * fails, the failure is reported and null is returned. baseFilePathName becomes the folder and
     * extension is passed as fileNamePrefix. The saved file's descriptor is mapped to the returned
     * Uri.
     */
    suspend fun downloadAndSaveImage(url: String, baseFilePathName: String, extension: String, downloader: StoreSelectionKt): Uri? {
        return downloader.openStream(url)?.let { inputStream ->
            cache.saveStreamToCache(
                inputStream = inputStream,
                folder = baseFilePathName,
                fileNamePrefix = extension,
                fileDescriptorTransform = { it.fileDescriptor.toUriMapper(context) }
            ) ?: run {
                val errorKey = "downloadReorderImage failed: save in file failed"
                logAndReport(errorKey, true)
                null
            }
        }
    }

    /**
     * The lookup order is the current state, then a MediaStore query on the uri, then cached files
     * in these two folders. The result is null only when all three miss.
     */
    suspend fun getImageItem(imageUriString: String): PhotoDomainModel? {
        val folders = listOf("ImageCompressor", "CustomItemPreview")

        return findImageByUri(imageUriString)
            ?: createImageFromFile(imageUriString, folders)
    }

    private suspend fun createImageFromFile(
        imageUriString: String,
        folders: List<String>,
    ): PhotoDomainModel? {
        // The lookup by parts is tried first, with the list lookup in the same folders as the
        // fallback.
        val file = cache.loadCachedFileByParts(imageUriString, folders)
            ?: cache.loadCachedFileList(imageUriString, folders)

        return file?.let {
            // The pair's first value is used as the width and its second as the height.
            val imageSizeInfo = context.getImageSize(file.toUri())
            // The model is built from the file alone. Its id is the File's hashCode, not a
            // MediaStore id, and the name, bucket, added date and orientation are left empty or
            // zero.
            PhotoDomainModel(
                id = file.hashCode().toLong(),
                uri = file.toUri(),
                displayName = "",
                size = file.getFileSizeBytes(),
                dateAddedTimestamp = 0,
                orientation = 0,
                bucketId = "",
                lastModifiedDate = file.lastModified(),
                height = imageSizeInfo.second,
                width = imageSizeInfo.first,
            )
        }
    }

    /**
     * A photo already in state is returned on an exact uri string match; otherwise the resolver is
     * asked for that uri's row.
     */
    private fun findImageByUri(imageUriString: String): PhotoDomainModel? {
        // Check if the image exists in the current state
        val existingImage = state.photos.firstOrNull { it.imageUriString == imageUriString }
        if (existingImage != null) {
            return existingImage
        }

        // If not found in current state, attempt to load it from content resolver
        val contentUri = imageUriString.toUri()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.Media.BUCKET_ID,
        )

        // A query that throws is reported and treated as no match.
        val cursor: Cursor? = try {
            context.contentResolver.query(contentUri, projection, null, null, null)
        } catch (t: Throwable) {
            UiHelpers.reportThrowable(t)
            null
        }
        // use closes the cursor on every path, including the early return of null from inside the
        // lambda.
        val imageItem: PhotoDomainModel? = cursor?.use {
            // Only the first row is read, and a uri matching no row gives null.
            if (it.count == 0) {
                null
            } else {
                it.moveToFirst()

                // A missing column makes getColumnIndexOrThrow throw. Nothing here catches that,
                // so it leaves the method.
                val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val nameColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                val sizeColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                val widthColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)
                val heightColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT)
                val dateAddedColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                val dateModifiedColumn =
                    it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
                val orientation = it.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION)
                val bucketIdColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)

                val id = it.getLong(idColumn)
                val name = it.getString(nameColumn)
                val size = it.getDouble(sizeColumn)
                val width = it.getInt(widthColumn)
                val height = it.getInt(heightColumn)
                val dateAdded = it.getLong(dateAddedColumn)
                val dateModified = it.getLong(dateModifiedColumn)
                val orient = it.getInt(orientation)
                val bucketId = it.getString(bucketIdColumn)
                // A row with zero width or height is treated as not found, the same rule the
                // gallery queries apply.
                if (width != 0 && height != 0) {
                    // The photo keeps the contentUri that was passed in, rather than one rebuilt
                    // from the id.
                    PhotoDomainModel(contentUri, width, height, id, name, size, dateAdded, orient, bucketId, dateModified)
                } else {
                    return@use null
                }
            }
        }

        return imageItem
    }

    /**
     * Queries external and then internal images, newest first within each source, and builds the
     * photos plus one album per bucket. Rows with zero width or height count as errors. The final
     * list is sorted again across both sources.
     */
    private fun queryGalleryImages(): CartCallback {
        // This one variable is reused for both sources. use closes each cursor after its loop, and
        // finally closes whichever cursor the variable last held.
        var cursor: Cursor? = null
        val photos = mutableListOf<PhotoDomainModel>()
        val albums = mutableListOf<AlbumDomainModel>()
        // Tracks the bucket ids that already have an album, so each bucket gets only one album
        // across both sources.
        val bucketIdList = mutableListOf<String>()
        var numberOfErrors = 0
        try {
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.ORIENTATION,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            )

            val sources = listOf(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.INTERNAL_CONTENT_URI
            )
            for (contentUri in sources) {
                cursor = context.contentResolver.query(
                    contentUri,
                    projection,
                    // Filter by specific image directories, example "$DATA LIKE '%/Camera/%'"
                    null,
                    // Additional selection arguments for when using a selection filter.
                    null,
                    // Sorting order: by date added in descending order
                    "${MediaStore.Images.Media.DATE_ADDED} DESC"
                )
                // A null cursor for one source is logged and skipped, and the other source is
                // still queried.
                if (cursor == null) {
                    logAndReport("cursor null for $contentUri", false)
                } else {
                    cursor.use { cursor ->
                        cursor.moveToFirst()

                        while (!cursor.isAfterLast) {
                            // Column indexes are looked up again for each row. They come from the
                            // same projection, so every row gets the same values.
                            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                            val nameCol =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                            val sizeCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                            val widthCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)
                            val heightCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT)
                            val dateAddedCol =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                            val dateModifiedCol =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
                            val orientationCol =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION)
                            val bucketIdCol =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
                            val bucketDisplayNameCol =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                            val id = cursor.getLong(idCol)
                            val name = cursor.getString(nameCol)
                            val size = cursor.getDouble(sizeCol)
                            val width = cursor.getInt(widthCol)
                            val height = cursor.getInt(heightCol)
                            val dateAdded = cursor.getLong(dateAddedCol)
                            val dateModified = cursor.getLong(dateModifiedCol)
                            val orientation = cursor.getInt(orientationCol)
                            val bucketId = cursor.getString(bucketIdCol)
                            val bucketName = cursor.getString(bucketDisplayNameCol)

                            // Only rows with both dimensions set become photos. The others add to
                            // numberOfErrors without being logged.
                            if (width != 0 && height != 0) {
                                try {
                                    val uri = ContentUris.withAppendedId(contentUri, id)

                                    // Stores column values and the image uri
                                    val image = PhotoDomainModel(
                                        id = id,
                                        uri = uri,
                                        displayName = name,
                                        size = size,
                                        width = width,
                                        height = height,
                                        dateAddedTimestamp = dateAdded,
                                        orientation = orientation,
                                        bucketId = bucketId,
                                        lastModifiedDate = dateModified,
                                    )
                                    photos += image

                                    // The first image seen in a bucket becomes the album's cover
                                    // uri, and each later image in that bucket increments
                                    // nbOfImages. Rows arrive newest first, so the cover is the
                                    // newest image from the first source that lists the bucket.
                                    if (bucketId in bucketIdList) {
                                        albums.find { it.bucketId == bucketId }?.let { it.nbOfImages++ }
                                    } else {
                                        bucketIdList.add(bucketId)
                                        albums.add(
                                            AlbumDomainModel(
                                                bucketId,
                                                bucketName,
                                                ContentUris.withAppendedId(contentUri, id)
                                                    .toString(),
                                                1,
                                                0,
                                                false,
                                            )
                                        )
                                    }
                                } catch (exception: Throwable) {
                                    // An error here is counted and logged on its own, and the row
                                    // is skipped.
                                    numberOfErrors++
                                    val errorKey = "failed to retrieve width and height: ${exception.message.orEmpty()}"
                                    logAndReport(errorKey, true)
                                }
                            } else {
                                numberOfErrors++
                            }
                            cursor.moveToNext()
                        }
                    }
                }
            }
            // The rate divides by successful photos rather than by rows read, using integer
            // division. Example: 10 photos with 5 errors gives 50 and is reported. 0 photos gives
            // 0, and nothing is reported even if every row failed.
            val percentage = if (photos.size != 0) {
                numberOfErrors * 100 / photos.size
            } else {
                0
            }
            if (percentage >= 50) {
                val errorKey =
                    "retrieveImagesFromGallery:${photos.size} retrieved, $numberOfErrors error images"
                logAndReport(errorKey, true)
            }
        } catch (throwable: Throwable) {
            // The exception is reported and rethrown; the refresh pipeline catches it again and
            // skips this result.
            UiHelpers.reportThrowable(throwable)
            throw throwable
        } finally {
            cursor?.close()
        }

        // Sorting merges both sources by added date, newest first. sortedByDescending is stable,
        // so photos with equal dates keep their query order.
        return CartCallback(
            numberOfErrors,
            photos.sortedByDescending { it.dateAddedTimestamp },
            albums)
    }

    /**
     * Handles rows the same way as queryGalleryImages, but reads external images only. It runs
     * only on Android 14 or later and when t_2.a() returns at least 12; otherwise it returns an
     * empty result with no errors.
     */
    private fun queryRecentImages(): CartCallback {
        var cursor: Cursor? = null
        val photos = mutableListOf<PhotoDomainModel>()
        val albums = mutableListOf<AlbumDomainModel>()
        val bucketIdList = mutableListOf<String>()
        var numberOfErrors = 0
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                t_2.a() >= 12
            ) {
                val projection = arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.ORIENTATION,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                )

                // The sort order is passed through the Bundle form of query instead of a sortOrder
                // argument.
                val contentExtras = bundleOf(
                    ContentResolver.QUERY_ARG_SQL_SORT_ORDER to "${MediaStore.Images.Media.DATE_ADDED} DESC"
                )

                val contentUri =
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI

                cursor = context.contentResolver.query(
                    contentUri,
                    projection,
                    contentExtras,
                    null,
                )
                // A null cursor is logged and leads to an empty result.
                if (cursor == null) {
                    logAndReport("cursor null for $contentUri", false)
                } else {
                    cursor.use { cursor ->
                        cursor.moveToFirst()

                        while (!cursor.isAfterLast) {
                            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                            val nameCol =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                            val sizeCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                            val widthCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)
                            val heightCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT)
                            val dateAddedCol =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                            val dateModifiedCol =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
                            val orientationCol =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION)
                            val bucketIdCol =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
                            val bucketDisplayNameCol =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                            val id = cursor.getLong(idCol)
                            val name = cursor.getString(nameCol)
                            val size = cursor.getDouble(sizeCol)
                            val width = cursor.getInt(widthCol)
                            val height = cursor.getInt(heightCol)
                            val dateAdded = cursor.getLong(dateAddedCol)
                            val dateModified = cursor.getLong(dateModifiedCol)
                            val orientation = cursor.getInt(orientationCol)
                            val bucketId = cursor.getString(bucketIdCol)
                            val bucketName = cursor.getString(bucketDisplayNameCol)

                            if (width != 0 && height != 0) {
                                try {
                                    val uri =
                                        ContentUris.withAppendedId(contentUri, id)

                                    // Stores column values and the image uri
                                    val image = PhotoDomainModel(
                                        id = id,
                                        uri = uri,
                                        displayName = name,
                                        size = size,
                                        width = width,
                                        height = height,
                                        dateAddedTimestamp = dateAdded,
                                        orientation = orientation,
                                        bucketId = bucketId,
                                        lastModifiedDate = dateModified,
                                    )
                                    photos += image

                                    // Same album rule as the full query, applied to the external
                                    // source only.
                                    if (bucketId in bucketIdList) {
                                        albums.find { it.bucketId == bucketId }?.let { it.nbOfImages++ }
                                    } else {
                                        bucketIdList.add(bucketId)
                                        albums.add(
                                            AlbumDomainModel(
                                                bucketId,
                                                bucketName,
                                                ContentUris.withAppendedId(contentUri, id)
                                                    .toString(),
                                                1,
                                                0,
                                                false,
                                            )
                                        )
                                    }
                                } catch (exception: Throwable) {
                                    numberOfErrors++
                                    val errorKey =
                                        "failed to retrieve width and height: ${exception.message.orEmpty()}"
                                    logAndReport(errorKey, true)
                                }
                            } else {
                                numberOfErrors++
                            }
                            cursor.moveToNext()
                        }
                    }
                }
            } else {
                // Returning here skips the sort below, but the finally block still runs with a
                // null cursor.
                return CartCallback(0, emptyList(), emptyList())
            }
        } catch (throwable: Throwable) {
            UiHelpers.reportThrowable(throwable)
            throw throwable
        } finally {
            cursor?.close()
        }

        return CartCallback(
            numberOfErrors,
            photos.sortedByDescending { it.dateAddedTimestamp },
            albums)
    }

    /**
     * Returns the resolver's type for the uri, or the text unknown when the resolver gives null.
     */
    fun getImageMimeType(imageUriString: String): String =
        context.contentResolver.getType(imageUriString.toUri()) ?: "unknown"
}
