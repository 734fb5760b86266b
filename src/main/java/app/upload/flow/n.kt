package app.upload.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

/**
 * The merged kotlinx.coroutines.flow file facade (FlowKt, StateFlowKt), a second copy of l10.n, as the view models call it:
 *
 * | name | real member | caller evidence |
 * |---|---|---|
 * | b(value) | MutableStateFlow(value) | result typed p1_2 (MutableStateFlow) and wrapped as a1_2 in DebugMenuViewModel |
 * | x(flow, scope, started, initial) | Flow.stateIn(scope, started, initial) | called with viewModelScope (i1.i), h1_2.a(2) and the initial state; result a1_2 (StateFlow) |
 * | j(f1, f2, f3, f4, transform) | combine(f1, f2, f3, f4, transform) | four flows and a four-value ZipSuspendLambda; result v0_2 (Flow) |
 * | l(flow) | Flow.distinctUntilChanged() | result typed l10.h_2 (Flow), then collected |
 * | u(flow, context) | Flow.flowOn(context) | called with the default dispatcher p10.d_2.c before x |
 */
object n {
    @JvmStatic
    fun <T> b(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun <T> x(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initial: T): a1_2<T> =
        a1_2(flow.stateIn(scope, started, initial))

    @JvmStatic
    fun <T1, T2, T3, T4, R> j(
        f1: Flow<T1>, f2: Flow<T2>, f3: Flow<T3>, f4: Flow<T4>,
        transform: suspend (T1, T2, T3, T4) -> R
    ): Flow<R> = combine(f1, f2, f3, f4, transform)

    @JvmStatic
    fun <T> l(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    @JvmStatic
    fun <T> u(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)
}
