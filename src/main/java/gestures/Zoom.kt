package gestures

import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A zoomable image's modifier node, as its double-tap handler (app.assetview.ActionDispatcher kind 12) calls it: the tap
 * at (x, y) launches a ZoomUpdateJob in the node's coroutine scope, which zooms at that point.
 */
abstract class ZoomNode : Modifier.Node() {
    fun coroutineScope(): CoroutineScope = coroutineScope

    abstract suspend fun zoomAt(x: Float, y: Float)
}

class ZoomUpdateJob(private val node: ZoomNode, private val x: Float, private val y: Float, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = node.zoomAt(x, y)
}
