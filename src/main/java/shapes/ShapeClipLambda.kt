package shapes

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape

/** The graphics-layer block of `clipToShape(shape)` (kind 5): the layer takes the shape and clips to it. */
class ShapeClipLambda(private val shape: Shape, private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.shape = shape
        scope.clip = true
    }
}
