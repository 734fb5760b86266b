package app.debugmenu

import kotlinx.coroutines.CoroutineScope

/** Collects one of the view model's flows, chosen by [variant], into a [DebugMenuFlowCollector]. */
class DebugMenuCollector(
    val viewModel: DebugMenuViewModel,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    /** As DebugMenuViewModel starts it (the coroutine's continuation comes with the launch). */
    constructor(viewModel: DebugMenuViewModel, continuation: kotlin.coroutines.Continuation<*>?, variant: Int) : this(viewModel, variant)

    /**
     * Suspends while the chosen flow keeps emitting; the scope argument is never used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Each branch passes its own variant to DebugMenuFlowCollector. Any other value, including
        // negatives, collects featureFlags as index 5.
        when (variant) {
            0 -> viewModel.preferences.maxItemsFlow.collect(DebugMenuFlowCollector(viewModel, 0))
            1 -> viewModel.preferences.priceLimitFlow.collect(DebugMenuFlowCollector(viewModel, 1))
            2 -> viewModel.preferences.upscaleMinFlow.collect(DebugMenuFlowCollector(viewModel, 2))
            3 -> viewModel.flagStore.localFlags.collect(DebugMenuFlowCollector(viewModel, 3))
            4 -> viewModel.preferences.upscaleMaxFlow.collect(DebugMenuFlowCollector(viewModel, 4))
            else -> viewModel.preferences.featureFlags.collect(DebugMenuFlowCollector(viewModel, 5))
        }
    }
}
