/*
 * Resolves the packed arguments that h6_2.b passes into one call of material3's Text. Each
 * optional parameter is used only when its bit in the mask is clear; otherwise Text's own default
 * is put in its place. textOverflow maps an overflow's Int form to a TextOverflow.
 */
package p1

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/**
 * material3's Text for h6_2.b (Java can't pass Color, TextUnit or TextOverflow values to it): the packed values and the
 * caller's default mask, resolved here. The mask bits are Text's parameter places (see h6_2).
 */
@Composable
internal fun textOf(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, mask: Int,
) {
    // A clear bit means the caller gave that argument. With mask 131070, only bits 1 to 16 are
    // set: given(1) is false, so modifier falls back to Modifier, and given(17) is true, so style
    // is used.
    fun given(bit: Int) = mask and (1 shl bit) == 0
    // A null modifier or style falls back to the default even when its bit is clear. Bits 3, 5 and
    // 16 are never read, so autoSize, fontStyle and onTextLayout keep Text's defaults.
    Text(
        text = text,
        modifier = if (given(1) && modifier != null) modifier else Modifier,
        color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(4)) u3.textUnit(fontSize) else androidx.compose.ui.unit.TextUnit.Unspecified,
        fontWeight = if (given(6)) fontWeight else null,
        fontFamily = if (given(7)) fontFamily else null,
        letterSpacing = if (given(8)) u3.textUnit(letterSpacing) else androidx.compose.ui.unit.TextUnit.Unspecified,
        textDecoration = if (given(9)) textDecoration else null,
        textAlign = if (given(10) && textAlign is TextAlign) textAlign else TextAlign.Unspecified,
        lineHeight = if (given(11)) u3.textUnit(lineHeight) else androidx.compose.ui.unit.TextUnit.Unspecified,
        overflow = if (given(12)) textOverflow(overflow) else TextOverflow.Clip,
        softWrap = if (given(13)) softWrap else true,
        maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
        minLines = if (given(15)) minLines else 1,
        style = if (given(17) && style != null) style else LocalTextStyle.current,
    )
}

/** TextOverflow from its Int (1 Clip, 2 Ellipsis, 3 Visible, 4 StartEllipsis, 5 MiddleEllipsis). */
internal fun textOverflow(value: Int): TextOverflow = when (value) {
    // Any value outside 2 to 5, including 0 and 1, gives Clip. The caller with mask 241594 passes
    // 2, which gives Ellipsis.
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}
