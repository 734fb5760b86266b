/*
 * Presents the ring-buffered integer flow as a StateFlow, reading and adjusting its last element
 * under the object's lock.
 */
package app.layers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.StateFlow

class ReplayBuffer(
    replay: Int,
    extraBufferCapacity: Int,
    onBufferOverflow: BufferOverflow,
) : l10.e1_2<Int>(replay, extraBufferCapacity, onBufferOverflow),
    StateFlow<Int> {
    // The last replayed element of the ring buffer
    override val value: Int
        get() = synchronized(this) {
            val buffer = B!!
            // Masking with size minus one keeps the index in range only for power-of-two buffer
            // sizes.
            buffer[(C + (p() + E - C).toInt() - 1L).toInt() and (buffer.size - 1)] as Int
        }

    fun addToLast(num: Int) {
        synchronized(this) {
            val buffer = B!!
            g((buffer[(C + (p() + E - C).toInt() - 1L).toInt() and (buffer.size - 1)] as Int) + num)
        }
    }
}
