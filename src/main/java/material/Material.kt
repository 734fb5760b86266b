package material

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/**
 * material3 names under the readable names the decompiled callers give them.
 * - ContentColorLocal.local = LocalContentColor: `composer.consume(ContentColorLocal.local)`, provided with the
 *   scaffold's content colour.
 */
object ContentColorLocal {
    @JvmField val local: ProvidableCompositionLocal<Color> = LocalContentColor
}

/**
 * Texts = material3's Text under a readable holder name, handing on to app.ui6.h6_2 (see there for the arguments):
 * text / Text(text: String, ..) = h6_2.b, AnnotatedText(text: AnnotatedString, ..) = h6_2.c. The callers pass the
 * colour as a packed Long, a ULong (`(contentColor(..) as Color).value`) or a Color; each is packed here.
 */
object Texts {
    @JvmStatic
    fun text(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Any?, fontSize: Long,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?,
        letterSpacing: Long, textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: androidx.compose.ui.text.TextStyle?, composer: androidx.compose.runtime.Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = app.ui6.h6_2.b(
        text, modifier, packed(color), fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
    )

    @JvmStatic
    fun Text(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Any?, fontSize: Long,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?,
        letterSpacing: Long, textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: androidx.compose.ui.text.TextStyle?, composer: androidx.compose.runtime.Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = text(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
    )

    @JvmStatic
    fun AnnotatedText(
        text: androidx.compose.ui.text.AnnotatedString, modifier: androidx.compose.ui.Modifier?, color: Any?,
        fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?,
        onTextLayout: Any?, style: androidx.compose.ui.text.TextStyle?, composer: androidx.compose.runtime.Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = app.ui6.h6_2.c(
        text, modifier, packed(color), fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, inlineContent, onTextLayout, style, composer, changed, changed1, defaults,
    )

    private fun packed(color: Any?): Long = when (color) {
        is Color -> color.value.toLong()
        is ULong -> color.toLong()
        is Long -> color
        else -> 0L
    }
}
