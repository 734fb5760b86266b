/*
 * Holds the catalog's current page bundle in an AtomicReference and derives the bundle's header
 * and each item view's state from it. A set of public MutableSharedFlow event streams sits
 * alongside it, each paired with a SharedFlow-typed alias for collectors. Construction immediately
 * launches nine coroutines in the given scope on the main dispatcher. Each of these is built from
 * CollectFlowContinuation with this store and an index from 0 to 8, so the scope must be usable
 * when the store is created.
 */
package app.catalog.state

import com.quarera.designer.view.common.StateFullView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import layers.Layer
import java.util.concurrent.atomic.AtomicReference

class CatalogStore(
    val scope: CoroutineScope
) {
    /**
     * Main.immediate runs a launched block in place when already on the main thread instead of
     * posting it, so the init launches can start before the constructor returns.
     */
    val uiDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
    /**
     * Starts with an empty items list, so pageStates returns an empty list until the bundle or its
     * items are replaced.
     */
    val state = AtomicReference(
        PageBundle().apply {
            items = arrayListOf<Any?>()
        }
    )

    /**
     * Returns the same AtomicReference as state, so a swap made through either name is seen
     * through both.
     */
    val editorState get() = state

    /**
     * Reads whichever bundle is stored at call time, so a swap of the reference changes what later
     * calls return.
     */
    val currentPage: Layer
        get() = state.get().header

    /**
     * Every item must be a Layer whose view is a StateFullView, or this getter throws ClassCastException.
     */
    val pageStates: List<*>
        get() = state.get().items.map { ((it as Layer).view as StateFullView<*>).getState() }

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * value, and values emitted while nobody collects are dropped.
     */
    val loadEvents = MutableSharedFlow<Unit>()
    val loadFlow: SharedFlow<Unit> = loadEvents

    val clickEvents = MutableSharedFlow<Int>()
    val clickFlow: SharedFlow<Int> = clickEvents

    val saveEvents = MutableSharedFlow<Int>()
    val saveFlow: SharedFlow<Int> = saveEvents

    val deleteEvents = MutableSharedFlow<String>()
    val deleteFlow: SharedFlow<String> = deleteEvents

    val renameEvents = MutableSharedFlow<Int>()
    val renameFlow: SharedFlow<Int> = renameEvents

    val selectEvents = MutableSharedFlow<Any?>()
    val selectFlow: SharedFlow<Any?> = selectEvents

    val sortEvents = MutableSharedFlow<Float>()
    val sortFlow: SharedFlow<Float> = sortEvents

    val shareEvents = MutableSharedFlow<Float>()
    val shareFlow: SharedFlow<Float> = shareEvents

    val exportEvents = MutableSharedFlow<Float>()
    val exportFlow: SharedFlow<Float> = exportEvents

    // Replays the last retry event to new collectors.
    val retryEvents = MutableSharedFlow<Unit>(replay = 1)
    val retryFlow: SharedFlow<Unit> = retryEvents

    init {
        scope.launch(uiDispatcher, block = CollectFlowContinuation(this, null, 0))
        scope.launch(uiDispatcher, block = CollectFlowContinuation(this, null, 1))
        scope.launch(uiDispatcher, block = CollectFlowContinuation(this, null, 2))
        scope.launch(uiDispatcher, block = CollectFlowContinuation(this, null, 3))
        scope.launch(uiDispatcher, block = CollectFlowContinuation(this, null, 4))
        scope.launch(uiDispatcher, block = CollectFlowContinuation(this, null, 5))
        scope.launch(uiDispatcher, block = CollectFlowContinuation(this, null, 6))
        scope.launch(uiDispatcher, block = CollectFlowContinuation(this, null, 7))
        scope.launch(uiDispatcher, block = CollectFlowContinuation(this, null, 8))
    }
}
