package app.layers

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * A specialized [FlowCollector] used during the flow merging process to forward
 * elements from a source flow into a shared [Channel].
 *
 * It associates each emitted value with its [index] within the source array of flows.
 */
class ChannelSendCollector<T>(private val channel: Channel<IndexedValue<T>>, private val index: Int) : FlowCollector<T> {
    /**
     * Suspends while the channel buffer is full, so a fast flow waits for the merging loop instead
     * of piling up values.
     */
    override suspend fun emit(value: T) {
        channel.send(IndexedValue(index, value))
        // Yielding after each send gives the other collectors and the merging loop a turn on the
        // same dispatcher.
        yield()
    }
}
