/*
 * Composable lambda body that draws chip content through ChipContentHost when the composer lets it
 * run. It passes along the enabled flag, selected flag, interaction source, colors and shape
 * captured at construction.
 */
package app.ui6;

import graphics.CircleShape;
import interaction.InteractionSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerImpl;

public final class ButtonRenderer implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final InteractionSource interaction;

    public final TextFieldColorsValue colors;
    public final CircleShape textStyle;

    public ButtonRenderer(boolean z, boolean z2, InteractionSource kVar, TextFieldColorsValue textappearancetokens, CircleShape tVar) {
        this.enabled = z;
        this.selected = z2;
        this.interaction = kVar;
        this.colors = textappearancetokens;
        this.textStyle = tVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // Bit 0 of the incoming flags is the first argument. The second argument is false only
        // when the low two bits equal 2. Example: flags 2 gives (0, false), which lets the
        // composer skip; flags 3 gives (1, true).
        boolean shouldExecute = ((ComposerImpl) ((Composer) obj)).shouldExecute((1 & ((Number) obj2).intValue()), (((Number) obj2).intValue() & 3) != 2);
        if (shouldExecute) {
            // Passes null as the fourth argument, zero for both floats, and fixed flag constants.
            ChipContentHost.instance.render(enabled, selected, interaction, null, colors, textStyle,
                    0.0f, 0.0f, (ComposerImpl) ((Composer) obj), 100663296, 200);
        } else {
            ((ComposerImpl) ((Composer) obj)).skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }

}
