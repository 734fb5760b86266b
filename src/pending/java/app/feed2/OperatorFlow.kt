/*
 * Implements one Flow whose collect behavior is picked by an integer kind fixed at construction,
 * together with a source and an argument. Collecting hands the downstream collector to a
 * kind-specific wrapper collector, retry loop or combine routine, so values pass from the source
 * through that wrapper to the caller. The array constructor always sets kind 4, and any kind
 * outside 0 to 8 falls to the last branch.
 */
package app.feed2

import app.coroutines.CoroutineLauncher
import app.flow3.StateFlowCollector
import app.layers.CombineFlows
import app.network3.SuspendTask
import app.gallery2.PhotoFileMappingCollector
import app.result.UnfinishedWorkChecker
import app.upload.flow.CoroutineFlows
import app.upload.flow.Flow
import app.upload.flow.FlowCollector
import app.upload.flow.MainDispatchers
import app.upload.flow.TransformCollector
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.internal.AbortFlowException

class OperatorFlow<T : Any?> : Flow<T> {

    /**
     * Never changes after construction, so every collect call takes the same branch.
     */
    val kind: Int
    /**
     * Holds a single Flow from the primary constructor or the flow array from the secondary one,
     * and collect casts it to match the kind.
     */
    val source: Any?
    val argument: Any?

    constructor(source: Flow<*>, argument: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.argument = argument
    }

    /**
     * Fixes kind at 4, so collect combines all sources through the three-argument transform.
     */
    constructor(sources: Array<out Flow<*>>, transform: Function3<*, *, *, *>) {
        kind = 4
        source = sources
        argument = transform
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            0 -> (source as Flow<*>).collect(StateFlowCollector(3, collector, argument))

            1 -> (source as Flow<*>).collect(PhotoFileMappingCollector(collector, argument, 1))

            2 -> {
                // Re-collects the source for as long as the checker accepts the failure.
                var attempt = 0L
                // For example, if attempt 0 fails and the checker returns true, the source is
                // collected again as attempt 1. A null cause means the collection completed, which
                // ends collect.
                while (true) {
                    val cause = CoroutineFlows.collectCatching(source as Flow<*>, collector)
                        ?: return

                    val retry = (argument as UnfinishedWorkChecker).invoke(
                        collector,
                        cause,
                        attempt
                    ) as Boolean
                    if (!retry) {
                        throw cause
                    }
                    attempt++
                }
            }

            3 -> {
                // Kept in a local because the catch compares the abort's owner against this exact
                // instance.
                val downstream = StateFlowCollector(5, argument, collector)
                try {
                    (source as Flow<*>).collect(downstream)
                } catch (e: AbortFlowException) {
                    // Only an abort raised by this collector ends the collection quietly.
                    if (e.owner !== downstream) {
                        throw e
                    }
                    CoroutineLauncher.checkActive(coroutineContext)
                }
            }

            4 -> {
                val combiner = SuspendTask(null, argument as Function3<*, *, *, *>)
                CombineFlows.combine(
                    MainDispatchers,
                    combiner,
                    collector,
                    source as Array<Flow<*>>
                )
            }

            // Kinds 5 and 6 both use TransformCollector and differ only in the last number passed.
            5 -> (source as Flow<*>).collect(TransformCollector(collector as FlowCollector<Any?>, argument, 3))

            6 -> (source as Flow<*>).collect(TransformCollector(collector as FlowCollector<Any?>, argument, 4))

            7 -> (source as Flow<*>).collect(StateFlowCollector(12, collector, argument))

            8 -> (source as Flow<*>).collect(StateFlowCollector(13, collector, argument))

            else -> (source as Flow<*>).collect(StateFlowCollector(14, collector, argument))
        }
    }
}
