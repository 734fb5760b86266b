/*
 * Pairs an original image's uri string with its cached copy's uri string, file name, directory
 * name, width and height.
 */
package gallery

data class ImageCacheDomainModel(val originImageUriString: String,
                                 val imageCacheUriString: String,
                                 val cacheFileName: String,
                                 val cacheFileDirName: String,
                                 val width: Int,
                                 val height: Int)
