/*
 * Holds one image-cache record: the original image URI, the cached copy's URI, file name and
 * directory, and pixel width and height; equals stays the data-class default.
 */
package app.imagecache

data class ImageCacheEntity(

    val width: Int,
    val height: Int,
    val originImageUriString: String,
    val imageCacheUriString: String,
    val cacheFileName: String,
    val cacheFileDirName: String
) {

    // The string fields come first in the hash and in the text form.
    override fun hashCode(): Int {
        var result = originImageUriString.hashCode()
        result = result * 31 + imageCacheUriString.hashCode()
        result = result * 31 + cacheFileName.hashCode()
        result = result * 31 + cacheFileDirName.hashCode()
        result = result * 31 + width.hashCode()
        // Height is added last without a multiplier, so two entities differing only by height 3
        // versus 5 hash exactly 2 apart.
        return result * 31 + height.hashCode()
    }

    override fun toString(): String =
        "ImageCacheEntity(originImageUriString=$originImageUriString, imageCacheUriString=$imageCacheUriString, " +
            "cacheFileName=$cacheFileName, cacheFileDirName=$cacheFileDirName, width=$width, height=$height)"
}
