package key

/** A cache entry's key: Glide's Key. */
typealias CacheKey = com.bumptech.glide.load.Key
