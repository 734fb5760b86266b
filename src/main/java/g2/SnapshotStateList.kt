package g2

/**
 * Compose runtime's snapshot list under the decompiled callers' name.
 * - s<T>() = SnapshotStateList<T>(): the observable list of the toasts (`val items = g2.s<ActiveToast>()`).
 */
typealias s<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
