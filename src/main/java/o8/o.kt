package o8

/**
 * Coil's image source under the decompiled name: o = coil.decode.ImageSource; `o8.o(file, fileSystem, diskCacheKey,
 * closeable)` is its file factory `ImageSource(file, fileSystem, diskCacheKey, closeable)`.
 */
typealias o = coil.decode.ImageSource

fun o(file: okio.Path, fileSystem: okio.FileSystem, diskCacheKey: String?, closeable: java.io.Closeable?): coil.decode.ImageSource =
    coil.decode.ImageSource(file, fileSystem, diskCacheKey, closeable)
