package storage

/** okio's files under ScreensKt's names: StoragePath = Path, StorageSystem = FileSystem (exists, sink, list, metadata, delete). */
typealias StoragePath = okio.Path
typealias StorageSystem = okio.FileSystem
