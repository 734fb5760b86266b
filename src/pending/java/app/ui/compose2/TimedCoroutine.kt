/*
 * Runs one of four suspend jobs chosen by kind. Kind 0 removes a toast from its store after a
 * delay, kind 1 polls in a loop, kind 2 starts a drag, and kind 3 animates an offset. The first
 * and third constructors fix kind at 0 and 3. The second takes kind as an argument and leaves data
 * null, which fits kinds 1 and 2 because they read only extra.
 */
package app.ui.compose2

import gestures.DraggableNode
import geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import motion.AnimatedOffsetState
import motion.MotionSpecs
import sync.Poller
import unit.IntOffset

class TimedCoroutine : suspend (CoroutineScope) -> Unit {
    val kind: Int
    val timeoutMillis: Long
    val data: Any?
    val extra: Any?

    constructor(timeoutMillis: Long, data: ItemListStore, extra: ActiveToast) {
        kind = 0
        this.timeoutMillis = timeoutMillis
        this.data = data
        this.extra = extra
    }

    constructor(extra: Any?, timeoutMillis: Long, kind: Int) {
        this.kind = kind
        this.extra = extra
        this.timeoutMillis = timeoutMillis
        data = null
    }

    constructor(data: AnimatedOffsetState, timeoutMillis: Long, extra: MotionSpecs) {
        kind = 3
        this.data = data
        this.timeoutMillis = timeoutMillis
        this.extra = extra
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // For example, timeoutMillis 4000 removes the toast with extra's id four seconds
                // after launch, unless the scope is cancelled during the delay.
                delay(timeoutMillis)
                (data as ItemListStore).remove((extra as ActiveToast).id)
            }
            1 -> {
                // After an initial five-second wait, keep polling for as long as the scope is active.
                delay(5000L)
                while (scope.isActive) {
                    (extra as Poller).poll(timeoutMillis)
                }
            }
            // For kinds 2 and 3, the long field goes into Offset or IntOffset as a packed offset
            // value, not as a time.
            2 -> (extra as DraggableNode).onDragStarted(scope, Offset(timeoutMillis))
            else -> {
                val specs = extra as MotionSpecs
                val state = data as AnimatedOffsetState
                state.animatable.animateTo(IntOffset(timeoutMillis), specs.offsetSpec).endReason
            }
        }
    }
}
