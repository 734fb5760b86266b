package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * ui's vector images under the readable names the decompiled callers give them:
 * - VectorImage = ImageVector (the cached `Filled.Close` icon);
 * - VectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tint, blendMode, autoMirror,
 *   defaults) = ImageVector.Builder (tint and blend mode left at their defaults, as the callers' mask 96 asks);
 *   VectorBuilder.addPath(builder, nodes, fill) = Builder.addPath(nodes, fill = fill);
 * - VectorDefaults.defaultFillType = DefaultFillType (PathFillType.NonZero).
 */
typealias VectorImage = ImageVector

object VectorBuilder {
    operator fun invoke(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
    ) = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush) = builder.addPath(nodes, fill = fill)
}

object VectorDefaults {
    val defaultFillType = PathFillType.NonZero
}
