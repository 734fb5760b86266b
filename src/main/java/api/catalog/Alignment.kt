package api.catalog

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * ui's alignments as the wrap-content lambdas (app.assetview.ActionDispatcher kinds 20-22) name them: HorizontalAlign =
 * Alignment.Horizontal (`align(size, space, direction)`), VerticalAlign = Alignment.Vertical (`align(size, space)`),
 * BoxAlign = Alignment, whose `align` here takes and answers packed sizes and offsets (x or width in the high bits).
 */
typealias HorizontalAlign = Alignment.Horizontal
typealias VerticalAlign = Alignment.Vertical
typealias BoxAlign = Alignment

fun Alignment.align(size: Long, space: Long, direction: LayoutDirection): Long {
    fun unpack(packed: Long) = IntSize((packed shr 32).toInt(), packed.toInt())
    return align(unpack(size), unpack(space), direction).packedValue
}

/** ModifierMaterializer.materialize(modifier, composer) as a top-level function. */
fun materialize(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer) =
    ModifierMaterializer.materialize(modifier, composer)
