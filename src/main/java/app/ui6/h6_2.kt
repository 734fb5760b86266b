package app.ui6

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * material3's Text under the decompiled callers' name, taking the caller's composer. Colours and text units come
 * as their packed Longs; 0 (and null, false) stand for "not given", as in the callers, so the default is used:
 * - b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
 *   overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults) = Text(String, ..):
 *   `h6_2.b(title, null, 0L, 0L, y3.r_2.A, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1572864, 0, 131006)`.
 * - c(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
 *   minLines, inlineContent, onTextLayout, style, composer, changed, changed1, defaults) = Text(AnnotatedString, ..):
 *   `h6_2.c(annotatedText, null, colors.l, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, impl, 0, 0, 524282)`.
 * - a(style, content, composer, changed) = ProvideTextStyle(style, content): `h6_2.a(typography.textBase, content, impl, 0)`.
 * overflow is TextOverflow's Int (2 Ellipsis, 3 Visible, anything else Clip); softWrap is always on (every caller
 * passes false with its default bit set); textAlign is taken boxed (Any?) so that Java can call b and c; maxLines 0 means no limit and minLines 0 one line.
 */
object h6_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = modifier ?: Modifier,
                color = colorOf(color),
                fontSize = textUnitOf(fontSize),
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = textUnitOf(letterSpacing),
                textDecoration = textDecoration,
                textAlign = alignOf(textAlign),
                lineHeight = textUnitOf(lineHeight),
                overflow = overflowOf(overflow),
                maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
                minLines = if (minLines > 0) minLines else 1,
                style = style ?: androidx.compose.material3.LocalTextStyle.current,
            )
        }
        invoke(content, composer)
    }

    @JvmStatic
    fun c(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = modifier ?: Modifier,
                color = colorOf(color),
                fontSize = textUnitOf(fontSize),
                fontWeight = fontWeight,
                letterSpacing = textUnitOf(letterSpacing),
                textAlign = alignOf(textAlign),
                lineHeight = textUnitOf(lineHeight),
                overflow = overflowOf(overflow),
                maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
                minLines = if (minLines > 0) minLines else 1,
                style = style ?: androidx.compose.material3.LocalTextStyle.current,
            )
        }
        invoke(content, composer)
    }

    @JvmStatic
    fun a(style: TextStyle, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        val provided: @Composable () -> Unit = {
            ProvideTextStyle(style) { content(androidx.compose.runtime.currentComposer, 0) }
        }
        invoke(provided, composer)
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke(content: @Composable () -> Unit, composer: Composer) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** textAlign comes boxed (a TextAlign, or its Int as Java callers hold it; null for the default). */
    private fun alignOf(value: Any?): TextAlign = when (value) {
        is TextAlign -> value
        is Int -> f4.k_2(value)
        else -> TextAlign.Unspecified
    }

    private fun colorOf(packed: Long): Color = if (packed == 0L) Color.Unspecified else Color(packed.toULong())

    /** A TextUnit from its packed Long: the unit type in bits 32-39 (1 sp, 2 em), the value's float bits below. */
    private fun textUnitOf(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    private fun overflowOf(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
