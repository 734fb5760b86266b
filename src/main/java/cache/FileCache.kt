package cache

import key.CacheKey
import writer.EntryWriter
import java.io.File

/** A disk cache as NavigationHelper implements it (Glide's DiskCache put/get; it stores nothing). */
interface FileCache {
    fun put(key: CacheKey, writer: EntryWriter)

    fun get(key: CacheKey): File?
}
