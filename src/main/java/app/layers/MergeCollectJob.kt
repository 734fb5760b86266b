package app.layers

import androidx.compose.runtime.MutableFloatState
import app.cropper.ItemState
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow at [index] and forwards its values to the [channel].
 *
 * The [remaining] counter is decremented upon completion. When the counter reaches zero,
 * the [channel] is closed, signaling to the consumer that no more data will arrive.
 */
suspend fun <T> collectIndexed(
    flows: Array<out Flow<T>>,
    index: Int,
    remaining: AtomicInteger,
    channel: Channel<IndexedValue<T>>
) {
    try {
        flows[index].collect(ChannelSendCollector(channel, index))
    } finally {
        // This runs on normal completion, failure and cancellation alike, so the last collector to
        // finish always closes the channel and ends the consumer's receive loop.
        if (remaining.decrementAndGet() == 0) {
            channel.close()
        }
    }
}

/**
 * Briefly raises [alphaAnim] to 1.05 for 300 ms and sets it back to 1.0, when [item]
 * is current, has not been highlighted before and [count] is greater than one.
 */
suspend fun pulseCurrent(item: ItemState,
                         highlightedItems: MutableSet<String>,
                         alphaAnim: MutableFloatState,
                         count: Int) {
    val uniqueId = item.itemId
    if (item.isCurrent && !highlightedItems.contains(uniqueId) && count > 1) {
        // Trigger the highlight only once per item
        highlightedItems.add(uniqueId)

        alphaAnim.floatValue = 1.05f
        delay(300L)
        alphaAnim.floatValue = 1f
    }
}
