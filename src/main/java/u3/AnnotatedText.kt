package u3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * ui-text's annotated strings under the decompiled callers' names (Kotlin callers add `import u3.*` for the builder's
 * members), as app.gallery5.LimitedAccessBanner builds its sentence:
 * - d_2 = AnnotatedString.Builder: `val builder = u3.d_2()`; b(text) = append(text), g(style) = pushStyle(style),
 *   f(link) = pushLink(link), e(index) = pop(index), h() = toAnnotatedString().
 * - t_2(tag, styles, listener) = LinkAnnotation.Clickable(tag, styles, listener): `t_2("change_permissions", null, listener)`.
 * - o0_2(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
 *   baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, mask) = the SpanStyle
 *   constructor with its default mask (a set bit leaves the parameter at its default, by its place; colours and
 *   TextUnits as packed Longs): `o0_2(0L, 0L, r_2.C, .., 65531)` gives only the weight, `61438` colour and decoration.
 */
typealias d_2 = AnnotatedString.Builder

fun AnnotatedString.Builder.b(text: String) = append(text)
fun AnnotatedString.Builder.g(style: SpanStyle): Int = pushStyle(style)
fun AnnotatedString.Builder.f(link: LinkAnnotation): Int = pushLink(link)
fun AnnotatedString.Builder.e(index: Int) = pop(index)
fun AnnotatedString.Builder.h(): AnnotatedString = toAnnotatedString()

fun t_2(tag: String, styles: TextLinkStyles?, listener: LinkInteractionListener?): LinkAnnotation.Clickable =
    LinkAnnotation.Clickable(tag, styles, listener)

fun o0_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Long, textDecoration: TextDecoration?, shadow: Any?, mask: Int,
): SpanStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return SpanStyle(
        color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(1)) textUnit(fontSize) else androidx.compose.ui.unit.TextUnit.Unspecified,
        fontWeight = if (given(2)) fontWeight else null,
        letterSpacing = if (given(7)) textUnit(letterSpacing) else androidx.compose.ui.unit.TextUnit.Unspecified,
        background = if (given(11)) Color(background.toULong()) else Color.Unspecified,
        textDecoration = if (given(12)) textDecoration else null,
    )
}
