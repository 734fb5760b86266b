package app.imagedb

/**
 * A photo's upload record as UploadManager reads and writes it (the app database's `uploadImage` row,
 * app.images.ImageStore): [width]/[height] of the uploaded copy, [rotate] the photo's own width, [compressedMediumFilePath]
 * its EXIF orientation, [orientation] the width asked for the print, [originalFilePath] the uploaded copy's file and
 * [url] its address on the backend.
 */
data class ImageDbModel(
    val width: Int,
    val height: Int,
    val rotate: Int,
    val compressedMediumFilePath: Int,
    val orientation: Int,
    val lastModifiedDate: Long,
    val photoId: String,
    val originalFilePath: String,
    val url: String,
    val uploadSuccess: Boolean,
)
