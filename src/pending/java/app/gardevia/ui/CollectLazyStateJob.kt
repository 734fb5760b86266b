/*
 * Wraps lazyState in a LazyStateReader, turns that into a flow through u1.q_2.K, and collects it
 * with a CollectLazyStateJobCollector that holds the heights, threshold, flow source, height
 * state, event callback and scope.
 */
package app.gardevia.ui

import l0.LazyStateReader

suspend fun collectLazyStateJob(
    lazyState: l0.d0_2,
    originalHeight: Float,
    originalHeightPx: Int,
    threshold: Float,
    flowSource: ny.d_2,
    heightState: u1.v0_2,
    onEvent: Function1<Any?, Any?>,
    coroutineScope: y2.a_2
) {
    val lazyStateFlow = LazyStateReader(lazyState, 1)
    val flow = u1.q_2.K(lazyStateFlow)

    val collector = CollectLazyStateJobCollector(
        originalHeight,
        originalHeightPx,
        threshold,
        flowSource,
        heightState,
        onEvent,
        coroutineScope
    )

    flow.collect(collector)
}
