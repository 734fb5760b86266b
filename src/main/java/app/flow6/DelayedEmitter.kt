/*
 * Wraps a flow collector so that, when enabled, each value is held back until at least delayMillis
 * have passed since the start time. The value is then forwarded unchanged.
 */
package app.flow6

import app.cropper.LongRefGetter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DelayedEmitter(
    private val collector: FlowCollector<Any?>,
    private val enabled: Boolean,
    private val startTimeProvider: LongRefGetter,
    private val delayMillis: Long
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (enabled) {
            val startTime = startTimeProvider()
            val elapsed = System.currentTimeMillis() - startTime

            // Example: with delayMillis 500 and 200 ms elapsed, it waits 300 ms; with 600 ms
            // elapsed it emits at once.
            if (elapsed < delayMillis) {
                delay(delayMillis - elapsed)
            }
        }
        collector.emit(value)
    }
}
