/*
 * Composable lambda that takes a content function, a composer and changed flags. It first works
 * out whether the content function changed, then, unless skipped, renders a labelled chip through
 * ChipContentHost.renderWithLabel. The inner chip body is a ButtonRenderer wrapped in a keyed
 * ComposableLambda2 and passed to renderWithLabel as one of its arguments.
 */
package app.ui6;

import graphics.CircleShape;
import input.InputState;
import interaction.InteractionSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.callbacks.ComposableLambda2;
import app.callbacks.ComposableLambdas;
import runtime.Composer;
import runtime.ComposerImpl;

public final class ItemsRenderer implements Function3 {
    public final InputState textStyle;
    public final String text;
    public final TextFieldColorsValue colors;
    public final InteractionSource interaction;
    public final Function2 leading;
    public final Function2 trailing;
    public final boolean enabled;
    public final CircleShape typography;
    public final boolean checked;
    public final boolean isError;

    public ItemsRenderer(String str, boolean z, boolean z2, InputState e3Var, InteractionSource kVar, boolean z3, Function2 function2, Function2 function22, TextFieldColorsValue textappearancetokens, CircleShape tVar) {
        this.text = str;
        this.enabled = z;
        this.checked = z2;
        this.textStyle = e3Var;
        this.interaction = kVar;
        this.isError = z3;
        this.leading = function2;
        this.trailing = function22;
        this.colors = textappearancetokens;
        this.typography = tVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {

        Function2 function2 = (Function2) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();

        // When bits 1 and 2 (mask 6) are both clear, the caller has not said whether content
        // changed, so the composer is asked: 4 means changed, 2 means unchanged. Example: changed
        // = 0 with the same content becomes 2.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).changedInstance(function2) ? 4 : 2;
        }

        // 0x13 keeps bits 0, 1 and 4. The second argument is false only for the value 18, which is
        // bits 1 and 4. Example: 16 with unchanged content becomes 18, and the composer may skip.
        boolean shouldExecute = ((ComposerImpl) composer).shouldExecute(changed & 1, (changed & 0x13) != 18);
        if (shouldExecute) {
            ChipContentHost chipContentHost = ChipContentHost.instance;

            // ButtonRenderer's second boolean, stored there as selected, receives isError.
            ComposableLambda2 h = ComposableLambdas.composableLambda(-656940872, new ButtonRenderer(enabled, isError, interaction, colors, typography), (ComposerImpl) composer);

            // (changed << 3) & 112 moves the content's flag bits 1 to 3 into bits 4 to 6. Example:
            // 4 becomes 32.
            chipContentHost.renderWithLabel(
                    text, function2, enabled, checked, textStyle, interaction, isError, leading, trailing, colors, null, h, (ComposerImpl) composer, (changed << 3) & 112);
        } else {
            ((ComposerImpl) composer).skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
