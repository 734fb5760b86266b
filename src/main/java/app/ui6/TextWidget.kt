/*
 * Forwards Text calls that arrive under several names to h6_2.b, which draws the material3 Text on
 * the caller's composer. render, draw and the String text overload pass every argument through
 * unchanged. The other text overload first turns a null label into an empty string and a Color
 * into its packed Long, which h6_2.b unpacks again. No state is kept, so the calls may come in any
 * order.
 */
package app.ui6

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * material3's Text(String, ..) under the other names the decompiled callers give it: render, text and draw take
 * the same arguments as [h6_2.b] (`TextWidget.text(title, null, 0L, 0L, null, null, 0L, null, align, 0L, 0, false,
 * 0, 0, titleStyle, composer, 0, 0, 130046)`) and hand on to it.
 */
object TextWidget {
    /** text with a nullable label and the colour as a Color (ScreensKt.HelpMenuItem): an absent label is empty. */
    fun text(
        text: String?, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = h6_2.b(
        text.orEmpty(), modifier, color.value.toLong(), fontSize, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
    )

    /**
     * Passes its arguments straight to h6_2.b. There a color, fontSize, letterSpacing or
     * lineHeight of 0L falls back to the default, maxLines 0 means no limit and minLines 0 means
     * one line.
     */
    @JvmStatic
    fun render(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = h6_2.b(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
    )

    /**
     * Unlike the Color overload, this one needs a non-null text and takes the colour already
     * packed as a Long. A packed 0L makes h6_2.b pass Color.Unspecified.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = h6_2.b(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
    )

    /**
     * Forwards the same way as render. In h6_2.b, overflow 2 gives Ellipsis, 3 gives Visible and
     * any other value gives Clip. A textAlign given as a TextAlign is used as it is, an Int goes
     * through f4.k_2, and anything else is unspecified.
     */
    @JvmStatic
    fun draw(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = h6_2.b(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
    )
}
