package u3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * ui-text's styles under the decompiled callers' names (colours and TextUnits as their packed Longs).
 * - x0_2 = TextStyle: `val textBase: x0_2` (the app's type scale), the style argument of the Text calls.
 * - x0_2(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, textDirection, lineHeight, mask) = the
 *   TextStyle constructor with its default mask: `u3.x0_2(textColor, fontSize, y3.r_2.A, fontFamily, 0L, 3, 0, 0L,
 *   16744408)`. A set mask bit leaves the parameter at its default, by the parameter's place in TextStyle's
 *   constructor: 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 15 textAlign, 16 textDirection,
 *   17 lineHeight (16777176 leaves all but colour, size, weight and family; 16744408 also gives textAlign 3, Center).
 * - o0_2 = SpanStyle: TextLinkStyles' focused/hovered/pressed styles (`annotation.b()?.c`), a span range's item.
 * - w_2 = LinkInteractionListener: `linkSlot as w_2`, classes implementing it.
 * - TextStyle = TextStyle: the readable name other callers give it.
 */
typealias x0_2 = androidx.compose.ui.text.TextStyle
typealias TextStyle = androidx.compose.ui.text.TextStyle
typealias o0_2 = SpanStyle
typealias w_2 = LinkInteractionListener

fun x0_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    textAlign: Int, textDirection: Int, lineHeight: Long, mask: Int,
): androidx.compose.ui.text.TextStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return androidx.compose.ui.text.TextStyle(
        color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(1)) textUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (given(2)) fontWeight else null,
        fontFamily = if (given(5)) fontFamily else null,
        letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
        textAlign = if (given(15)) f4.k_2(textAlign) else androidx.compose.ui.text.style.TextAlign.Unspecified,
        textDirection = if (given(16)) textDirection(textDirection) else TextDirection.Unspecified,
        lineHeight = if (given(17)) textUnit(lineHeight) else TextUnit.Unspecified,
    )
}

/** A TextUnit from its packed Long (the unit type in bits 32-39: 1 sp, 2 em; the Float value in the low 32 bits). */
internal fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    return when ((packed ushr 32) and 0xFF) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** TextDirection from its Int (1 Ltr, 2 Rtl, 3 Content, 4 ContentOrLtr, 5 ContentOrRtl, else Unspecified). */
internal fun textDirection(value: Int): TextDirection = when (value) {
    1 -> TextDirection.Ltr
    2 -> TextDirection.Rtl
    3 -> TextDirection.Content
    4 -> TextDirection.ContentOrLtr
    5 -> TextDirection.ContentOrRtl
    else -> TextDirection.Unspecified
}
