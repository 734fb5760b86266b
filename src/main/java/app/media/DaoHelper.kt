package app.media

import android.util.LruCache
import app.imagecache.ImageCacheEntity

/** The image cache repository's in-memory cache of up to [maxSize] cached images, by URI (written from its one caller). */
class DaoHelper(maxSize: Int) : LruCache<String, ImageCacheEntity>(maxSize)
