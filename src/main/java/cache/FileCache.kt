package cache

import com.bumptech.glide.load.Key
import writer.EntryWriter
import java.io.File

/** A disk cache as NavigationHelper implements it (Glide's DiskCache put/get; it stores nothing). */
interface FileCache {
    fun put(key: Key, writer: EntryWriter)

    fun get(key: Key): File?
}
