/*
 * Looks up one image-cache entity by either the original or the cached URI while skipping the
 * given directory names. Each finder builds a SELECT, passing the directory count to bc.a_2.d
 * while writing the NOT IN list. It wraps that SQL and the same values in an ImageCacheQuery, runs
 * it through ge.a_2.G on the database, and casts the result.
 */
package app.imagecache

import app.media.DaoHelper
import app.compose.helpers.u_2

class ImageCacheRepository(private val database: u_2) {

    private val lruCache = DaoHelper(10)

    /**
     * Gets cached image entity by cache URI, excluding the given directories.
     */
    fun findByCacheUri(
        cacheUriString: String,
        dirNamesToExclude: List<String>
    ): ImageCacheEntity? {
        val sql = buildString {
            append("SELECT * FROM imageCache WHERE imageCacheUri =? AND imageCacheFileDirName NOT IN (")
            // The count given here must equal the number of names ImageCacheQuery binds from
            // position 2 on.
            bc.a_2.d(dirNamesToExclude.size, this)
            // LIMIT 1 fits ImageCacheQuery, which reads only the first row.
            append(") LIMIT 1")
        }
        return ge.a_2.G(
            database,
            true,
            false,
            ImageCacheQuery(
                variant = 1,
                sql = sql,
                uriString = cacheUriString,
                excludedFolders = dirNamesToExclude
            )
        ) as ImageCacheEntity?
    }

    /**
     * Gets cached image entity by original image URI, excluding the given directories.
     */
    fun findByImageUri(
        imageUriString: String,
        dirNamesToExclude: List<String>
    ): ImageCacheEntity? {
        val sql = buildString {
            append("SELECT * FROM imageCache WHERE originalImageUri =? AND imageCacheFileDirName NOT IN (")
            bc.a_2.d(dirNamesToExclude.size, this)
            append(") LIMIT 1")
        }
        return ge.a_2.G(
            database,
            true,
            false,
            ImageCacheQuery(
                variant = 0,
                sql = sql,
                uriString = imageUriString,
                excludedFolders = dirNamesToExclude
            )
        ) as ImageCacheEntity?
    }

}
