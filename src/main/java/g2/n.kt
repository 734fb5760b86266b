package g2

import androidx.compose.runtime.snapshots.SnapshotIdSet

/**
 * Compose runtime's snapshot globals (file-private in `androidx.compose.runtime.snapshots.SnapshotKt`) under the
 * decompiled callers' names; each reads the runtime's own field.
 * - n.a = `emptyLambda` (the do-nothing invalidation callback), n.c = `lock` (the global snapshot lock),
 *   n.i = `globalWriteObservers` (the observers that each state write outside a snapshot is handed to).
 * - l_2 = SnapshotIdSet (the invalid set such a callback takes).
 */
object n {
    private val snapshotKt = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")

    private fun field(name: String): Any? =
        snapshotKt.getDeclaredField(name).apply { isAccessible = true }.get(null)

    @JvmStatic
    val a: Any? get() = field("emptyLambda")

    @JvmField
    val c: Any = field("lock")!!

    @JvmStatic
    val i: Any? get() = field("globalWriteObservers")
}

internal typealias l_2 = SnapshotIdSet
