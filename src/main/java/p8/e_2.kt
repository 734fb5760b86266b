package p8

/** Coil's disk cache snapshot under the decompiled name: e_2 = coil.disk.DiskCache.Snapshot (a Closeable). */
typealias e_2 = coil.disk.DiskCache.Snapshot
