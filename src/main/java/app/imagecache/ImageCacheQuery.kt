/*
 * Runs one prepared lookup on an a_2 handle and turns the first matching row, if any, into an
 * ImageCacheEntity. It binds the URI and the excluded folder names, resolves the columns by name,
 * then reads one row. The statement is closed in finally whatever happens.
 */
package app.imagecache

import app.result.b0_2
import h7.*

class ImageCacheQuery(
    private val variant: Int,          // 0 = byImageUri, 1 = byCacheUri
    private val sql: String,
    private val uriString: String,
    private val excludedFolders: List<String>
) : (a_2) -> ImageCacheEntity? {

    override fun invoke(db: a_2): ImageCacheEntity? =
        db.i0(sql).run {
            try {
                // 1. Bind the URI
                D(1, uriString)

                // 2. Bind the excluded folder names
                excludedFolders.forEachIndexed { idx, name -> D(idx + 2, name) }

                // 3. Pre-fetch column indices
                val idxOrig  = b0_2.u(this, "originalImageUri")
                val idxCache = b0_2.u(this, "imageCacheUri")
                val idxPath  = b0_2.u(this, "imageCacheFileName")
                val idxDir  = b0_2.u(this, "imageCacheFileDirName")
                val idxWd    = b0_2.u(this, "imageWidth")
                val idxHt    = b0_2.u(this, "imageHeight")

                if (f0()) {
                    ImageCacheEntity(
                        width                 = getLong(idxWd).toInt(),
                        height                = getLong(idxHt).toInt(),
                        originImageUriString  = S(idxOrig),
                        imageCacheUriString   = S(idxCache),
                        cacheFileName         = S(idxPath),
                        cacheFileDirName      = S(idxDir)
                    )
                } else null
            } finally {
                close()
            }
        }
}
