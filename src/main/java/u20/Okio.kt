package u20

/** okio under the decompiled names: x_2 = okio.Path, l_2 = okio.FileSystem. */
typealias x_2 = okio.Path

typealias l_2 = okio.FileSystem
