// Names that the decompiled code gives kotlinx.coroutines.flow classes (kotlinx-coroutines-core 1.9.0); a second copy
// of the names in l10. Java callers import the real class instead, since Java sees no typealias.
package app.upload.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * MutableStateFlow: the result of n.b(initial) in every view model; SaveableStateHolderRef casts to it without a type
 * argument (`(target as p1_2).collect(collector)`), so it takes none.
 */
typealias p1_2 = MutableStateFlow<Any?>

/** FlowCollector (as l10.i_2): the collector FlowCollectContinuation saves across a suspended emit. */
typealias i_2<T> = FlowCollector<T>

/** FlowCollector: the owner whose emit(value, continuation) EmitContinuation and CollectContinuation re-enter. */
typealias r0_2<T> = FlowCollector<T>

/** Flow: what LiveData.asFlow (androidx.lifecycle.i1.a) gives in CrossSellViewModel, and n.l's result. */
typealias h_2<T> = Flow<T>

/** Flow: the result of n.j, combine of four flows with a four-value suspend transform (ZipSuspendLambda). */
typealias v0_2<T> = Flow<T>

/** StateFlow: the four flows that ActionLambda and TextUpdateTask hand to StateFlowsKt.d (combineAsStateFlow). */
typealias n1_2<T> = StateFlow<T>
