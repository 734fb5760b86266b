package writer

/** What writes a cache entry's file: Glide's DiskCache.Writer. */
typealias EntryWriter = com.bumptech.glide.load.engine.cache.DiskCache.Writer
