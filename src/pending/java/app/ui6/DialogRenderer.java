/*
 * Composable lambda with two variants chosen by kind. Kind 0 wraps border-decorated content in a
 * keyed lambda and draws it with the captured color and the current typography text style. Any
 * other kind draws a clickable surface tinted with the captured color; its click handler is
 * remembered per item and its content shows the captured string. What first and second hold
 * depends on kind, so the casts in each branch must match what the creator passed.
 */
package app.ui6;

import decor.BorderContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.callbacks.ComposableLambda2;
import app.callbacks.ComposableLambdas;
import layout.BorderStroke;
import layout.PaddingValues;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerImpl;
import text.TextStyle;
import textlayout.TextLayoutKt;

public final class DialogRenderer implements Function2 {
    public final int kind;
    public final long color;
    public final Object first;
    public final Object second;

    /**
     * Parameter order is color, first, second, kind, which is not the field order.
     */
    public DialogRenderer(long j, Object obj, Object obj2, int i) {
        this.kind = i;
        this.color = j;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int t = ((Number) obj2).intValue();

                boolean shouldExecute = ((ComposerImpl) composer).shouldExecute(t & 1, (t & 3) != 2);
                if (shouldExecute) {
                    // The text style is read from the TypographyLocal composition local at this
                    // point, so the value in effect at this place in the tree is used.
                    TextStyle textStyle = ((TypographyValues) ((ComposerImpl) composer).consume(TypographyLocal.local)).textStyle;
                    // In this branch first must be a BorderStroke and second a ComposableLambda2.
                    // Both go into BorderContent with the constant 5.
                    ComposableLambda2 composableLambda = ComposableLambdas.composableLambda(417635459, new BorderContent(5, (BorderStroke) this.first, (ComposableLambda2) this.second), (ComposerImpl) composer);

                    TextLayoutKt.render(color, textStyle, composableLambda, (ComposerImpl) composer, 384);
                } else {
                    ((ComposerImpl) composer).skipCurrentGroup();
                }

                return unit;
            }
            default: {
                Composer composerb = (Composer) obj;

                int flags2 = ((Number) obj2).intValue();
                // In this branch first must be a RowItem and second a String.
                RowItem applt = (RowItem) first;

                boolean shouldExecute2 = ((ComposerImpl) composerb).shouldExecute(flags2 & 1, (flags2 & 3) != 2);
                if (!shouldExecute2) {
                    ((ComposerImpl) composerb).skipCurrentGroup();
                } else {
                    PaddingValues localResult = ChipDefaults.contentPadding;
                    ButtonColors getColors = ChipDefaults.tintedColors(color, composerb);

                    // A new ClickHandler is built when the item has changed since the last
                    // composition or nothing is stored yet. It is then written back, so later
                    // compositions with the same item reuse the stored handler.
                    boolean changed = ((ComposerImpl) composerb).changed(applt);
                    Object cachedValue = ((ComposerImpl) composerb).rememberedValue();
                    if (changed || cachedValue == ComposerDefaults.Empty) {
                        cachedValue = new ClickHandler(applt, 1);
                        ((ComposerImpl) composerb).updateRememberedValue(cachedValue);
                    }

                    // The remembered handler is the click callback, the tinted set is the colors
                    // argument, and the string in second becomes the title content.
                    SurfaceWrapper.surface2((Function0) cachedValue, null, false, null,
                            getColors, null,
                            ComposableLambdas.composableLambda(521110564, new TitleContent((String) second, 1), (ComposerImpl) composerb),
                            (ComposerImpl) composerb, 805306368, 494);
                }
                return unit;
            }
        }
    }
}
