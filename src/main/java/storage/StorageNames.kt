package storage

/** okio's files under ScreensKt's name: StorageSystem = FileSystem (exists, sink, list, metadata, delete). */
typealias StorageSystem = okio.FileSystem
