package c1

import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult

/**
 * A text field's selection magnifier as common.AppUtils.computeHandleOffset reads it (foundation's text field
 * internals, decompiled; the three holders are written from that caller):
 * - y1_2 = the field's transformed text state: d() = the visible text, with c = its characters and d = its selection
 *   (a packed TextRange: start in the upper 32 bits, end in the lower).
 * - v1_2 = the field's text layout state: c() = the layout result, e() = the text node's coordinates, d = the
 *   decorator node's coordinates (a State).
 * - h0_2.j(offset, bounds) = Offset.coerceIn(rect): the magnifier centre kept inside the visible text bounds.
 * - TextLayoutResult: b = multiParagraph, e(line) = getLineLeft, f(line) = getLineRight; MultiParagraph: d(offset) =
 *   getLineForOffset, f(line) = getLineTop, b(line) = getLineBottom.
 */
interface y1_2 {
    fun d(): Text

    class Text(@JvmField val c: CharSequence, @JvmField val d: Long)
}

interface v1_2 {
    fun c(): TextLayoutResult?

    fun e(): LayoutCoordinates?

    val d: State<Any?>
}

object h0_2 {
    @JvmStatic
    fun j(offset: Long, bounds: Rect): Long {
        val point = Offset(offset)
        return Offset(point.x.coerceIn(bounds.left, bounds.right), point.y.coerceIn(bounds.top, bounds.bottom)).packedValue
    }
}

val TextLayoutResult.b: MultiParagraph get() = multiParagraph

fun TextLayoutResult.e(line: Int): Float = getLineLeft(line)

fun TextLayoutResult.f(line: Int): Float = getLineRight(line)

fun MultiParagraph.d(offset: Int): Int = getLineForOffset(offset)

fun MultiParagraph.f(line: Int): Float = getLineTop(line)

fun MultiParagraph.b(line: Int): Float = getLineBottom(line)

/** jy.a_2.O's body: foundation's visibleBounds (internal; friend path). */
internal fun visibleBoundsOf(coordinates: LayoutCoordinates): Rect = coordinates.visibleBounds()
