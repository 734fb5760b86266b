package app.upload.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

/**
 * The flow that kotlinx.coroutines.flow onStart returns (FlowKt__EmittersKt onStart unsafeFlow), handing on to
 * Flow.onStart(action). Caller evidence: `new s(new ContinuationBlock(this, null, 12), this.state)` in RaldaVoViewModel
 * and StateViewModel, where the Kotlin ProductPageViewModel writes `_state.onStart(ContinuationBlock(this, null, 13))`.
 * The three-argument form `new s(flow, lambda, 3)` (SearchViewModel, OrderDetailsViewModel) is not settled by its
 * callers and is not written.
 */
class s<T>(action: suspend FlowCollector<T>.() -> Unit, upstream: Flow<T>) : Flow<T> by upstream.onStart(action)
