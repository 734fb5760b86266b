package l10

import app.coroutines.FlowStage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * kotlinx.coroutines' DistinctFlowImpl (private in the library: the flow that distinctUntilChanged returns), as
 * `app.coroutines.FlowStage` kind 2 reads it: b = keySelector, c = areEquivalent; each collection drops values whose
 * key is equivalent to the last emitted key (FlowStage kind 2 does the comparing).
 */
class g_2(val a: Flow<Any?>, @JvmField val b: (Any?) -> Any?, @JvmField val c: (Any?, Any?) -> Boolean) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val previousKey = Ref.ObjectRef<Any?>()
        previousKey.element = m10.b_2.b
        a.collect(FlowStage(this, previousKey, collector))
    }
}
