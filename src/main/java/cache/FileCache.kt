package cache

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File

/** A disk cache as NavigationHelper implements it (Glide's DiskCache put/get; it stores nothing). */
interface FileCache {
    fun put(key: Key, writer: DiskCache.Writer)

    fun get(key: Key): File?
}
