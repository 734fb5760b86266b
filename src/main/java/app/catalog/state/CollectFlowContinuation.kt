/*
 * Sets up one collection per editor property: collectFlow picks one of CatalogStore's nine flows
 * by kind and collects it with an EditorPropertyCollector carrying the same kind, so each flow
 * feeds its matching branch there. CollectFlowContinuation runs this for one kind, and collect
 * only returns when that flow completes or the coroutine is cancelled.
 */
package app.catalog.state

import kotlinx.coroutines.CoroutineScope

internal suspend fun collectFlow(model: CatalogStore, kind: Int) {
    when (kind) {
        0 -> model.loadFlow.collect(EditorPropertyCollector(model, 0))
        1 -> model.sortFlow.collect(EditorPropertyCollector(model, 1))
        2 -> model.shareFlow.collect(EditorPropertyCollector(model, 2))
        3 -> model.exportFlow.collect(EditorPropertyCollector(model, 3))
        4 -> model.retryFlow.collect(EditorPropertyCollector(model, 4))
        5 -> model.clickFlow.collect(EditorPropertyCollector(model, 5))
        6 -> model.saveFlow.collect(EditorPropertyCollector(model, 6))
        7 -> model.renameFlow.collect(EditorPropertyCollector(model, 7))
        else -> model.selectFlow.collect(EditorPropertyCollector(model, 8))
    }
}

/** The coroutine that CatalogStore launches for each [kind]: runs [collectFlow]. Written from its calls. */
class CollectFlowContinuation(
    val model: CatalogStore,
    val completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectFlow(model, kind)
}
