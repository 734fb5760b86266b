package gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * foundation's tap and transform detectors as the decompiled pointer handlers (app.pointer's DragPointerHandler and
 * ZoomPanPointerHandler) call them, with the continuation passed explicitly (Java callers of suspend functions):
 * - PointerDragHandler.detectTaps(scope, onDoubleTap, onLongPress, onTap, continuation, mask) =
 *   scope.detectTapGestures(onDoubleTap, onLongPress, onTap = onTap): the callers leave all but the first at their
 *   defaults (mask 14, nulls).
 * - PointerZoomHandler.detectTransforms(scope, PointerZoomLambda(onGesture, null), continuation) =
 *   scope.detectTransformGestures(onGesture = onGesture): PointerZoomLambda is the detector's gesture block, carrying
 *   the (centroid, pan, zoom, rotation) callback.
 */
object PointerDragHandler {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun detectTaps(
        scope: PointerInputScope,
        onDoubleTap: Function1<*, *>?,
        onLongPress: Function1<*, *>?,
        onTap: Function1<*, *>?,
        continuation: Continuation<Unit>,
        mask: Int,
    ): Any? = suspend {
        scope.detectTapGestures(
            onDoubleTap = onDoubleTap as ((Offset) -> Unit)?,
            onLongPress = onLongPress as ((Offset) -> Unit)?,
            onTap = onTap as ((Offset) -> Unit)?,
        )
    }.startCoroutineUninterceptedOrReturn(continuation)
}

class PointerZoomLambda(val onGesture: Function4<*, *, *, *, *>, completion: Continuation<*>?)

object PointerZoomHandler {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun detectTransforms(scope: PointerInputScope, block: PointerZoomLambda, continuation: Continuation<Unit>): Any? = suspend {
        scope.detectTransformGestures(onGesture = block.onGesture as (Offset, Offset, Float, Float) -> Unit)
    }.startCoroutineUninterceptedOrReturn(continuation)
}
