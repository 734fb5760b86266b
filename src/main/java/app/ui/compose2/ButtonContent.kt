/*
 * Renders a button's inner row content when invoked with a row scope, a composer and change flags.
 * It emits up to three parts in order: an optional leading icon with a spacer after it, then
 * either the annotated label or the plain text, then an optional spacer with a trailing icon after
 * it. Icons and text share colors.contentColor, and the icons get it through a SrcIn color filter.
 * Each optional part opens a replace group of its own whether it is present or absent.
 */
package app.ui.compose2

import foundation.FoundationHelpers
import graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.BlendMode
import layout.LayoutHelpers
import layout.RowScope
import layout.SizeModifiers
import app.ui6.ButtonColors
import material.Texts
import runtime.Composer
import runtime.ComposerImpl
import runtime.*
import style.TextAlign
import text.AnnotatedString
import text.TextStyle
import api.catalog.Modifier
import vector.ImageVector

class ButtonContent(
    val icon: ImageVector?,
    val label: AnnotatedString?,
    val colors: ButtonColors,
    val textStyle: TextStyle?,
    val text: String,
    val trailingText: ImageVector?,
    val horizontalPadding: Float,
    val verticalPadding: Float,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val rowScope = scope as RowScope
        val composerInstance = composer as Composer
        val flags = changed as Int
        // execute is false only when the bits under 0x11 equal exactly 16. For example, flags 16
        // gives false, while 17 or 0 gives true. The low bit goes with it to shouldExecute; if
        // that refuses, the body is skipped to the group end.
        val execute = (flags and 0x11) != 16
        val impl = composerInstance as ComposerImpl
        if (impl.shouldExecute(flags and 1, execute)) {
            val modifier = Modifier
            val iconPainter = this.icon
            // An absent icon still opens and closes a group here, so both branches occupy a group
            // at this point.
            if (iconPainter == null) {
                impl.startReplaceGroup(-683266249)
                impl.end(false)
            } else {
                impl.startReplaceGroup(-683266248)
                // The leading icon is sized with horizontalPadding, and the gap after it is a
                // spacer verticalPadding wide. The trailing part below reuses both values in
                // reverse order.
                val iconModifier = SizeModifiers.size(modifier, this.horizontalPadding)
                // The icon's name serves as its content description. SrcIn paints the content
                // color only where the icon itself is drawn.
                FoundationHelpers.Image(
                    iconPainter,
                    iconPainter.name,
                    iconModifier,
                    BlendModeColorFilter(this.colors.contentColor, BlendMode.SrcIn),
                    impl,
                    0,
                    56,
                )
                LayoutHelpers.Spacer(SizeModifiers.width(modifier, this.verticalPadding), impl)
                impl.end(false)
            }
            val labelText = this.label
            // A non-null label takes precedence and text is then ignored. Both branches share the
            // content color, TextAlign(3) and textStyle.
            if (labelText != null) {
                impl.startReplaceGroup(-682976925)
                Texts.AnnotatedText(
                    labelText,
                    null,
                    this.colors.contentColor,
                    0L,
                    null,
                    0L,
                    TextAlign(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    this.textStyle,
                    impl,
                    0,
                    0,
                    261114,
                )
                impl.end(false)
            } else {
                impl.startReplaceGroup(-682812594)
                val contentColor = this.colors.contentColor
                val align = TextAlign(3)
                Texts.Text(
                    this.text,
                    null,
                    contentColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    align,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    this.textStyle,
                    impl,
                    0,
                    0,
                    130042,
                )
                impl.end(false)
            }
            // The spacer comes before the icon here, so the gap always sits between the text and
            // the icon.
            val trailing = this.trailingText
            if (trailing == null) {
                impl.startReplaceGroup(-682650217)
                impl.end(false)
            } else {
                impl.startReplaceGroup(-682650216)
                LayoutHelpers.Spacer(SizeModifiers.width(modifier, this.verticalPadding), impl)
                val trailingModifier = SizeModifiers.size(modifier, this.horizontalPadding)
                FoundationHelpers.Image(
                    trailing,
                    trailing.name,
                    trailingModifier,
                    BlendModeColorFilter(this.colors.contentColor, BlendMode.SrcIn),
                    impl,
                    0,
                    56,
                )
                impl.end(false)
            }
        } else {
            impl.skipToGroupEnd()
        }
    }
}
