/*
 * Sorts queue entries so that pinned entries rank highest, then higher priority, then entries with
 * arguments, then more arguments, then urgent ones; the sequence number breaks the remaining ties.
 */
package app.core2

import android.os.Bundle

class QueueEntry(
    val destination: NavDestination,
    val arguments: Bundle?,
    val pinned: Boolean,
    val priority: Int,
    val urgent: Boolean,
    val sequence: Int
) : Comparable<QueueEntry> {

    fun compareWith(other: QueueEntry): Int {
        val otherUrgent = other.urgent
        val otherPinned = other.pinned
        val otherArgs = other.arguments
        if (this.pinned && !otherPinned) return 1
        if (!this.pinned && otherPinned) return -1
        val priorityDiff = this.priority - other.priority
        if (priorityDiff > 0) return 1
        if (priorityDiff < 0) return -1
        if (this.arguments != null && otherArgs == null) return 1
        if (this.arguments == null && otherArgs != null) return -1
        if (this.arguments != null) {
            // Both bundles are non-null here, because the two checks above return whenever exactly
            // one of them is null.
            val sizeDiff = this.arguments.size() - otherArgs!!.size()
            if (sizeDiff > 0) return 1
            if (sizeDiff < 0) return -1
        }
        if (this.urgent && !otherUrgent) return 1
        if (!this.urgent && otherUrgent) return -1
        // When every earlier key is equal, sequences 3 and 5 give -2, so the lower sequence sorts
        // first.
        return this.sequence - other.sequence
    }

    override fun compareTo(other: QueueEntry): Int = compareWith(other)
}
