/*
 * Composable lambda that re-runs one of two field composables with the arguments captured at
 * construction. The first constructor sets state to 0, which leads to TextFieldKt.TextField; the
 * second sets it to 1, which leads to SelectionListKt.render. Five fields are loosely typed and
 * hold different kinds of value per variant, and each branch casts them back. The three int fields
 * are the caller's flag words: the first two pass through ComposeHelpers.updateChangedFlags and
 * the third is passed unchanged.
 */
package app.ui6;

import graphics.CircleShape;
import graphics.FieldColors;
import input.ComposableHolder;
import input.InputState;
import interaction.InteractionSource;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import runtime.ComposeHelpers;
import runtime.Composer;
import selection.SelectionLayout;
import selection.SelectionListKt;
import selection.SelectionStyle;
import text.TextStyle;
import api.catalog.Modifier2;

public final class SelectionRenderer implements Function2 {
    public final int state;
    /**
     * label, leadingIcon, trailingIcon, fontFamily and density change meaning by variant. For
     * state 0 they hold a String, two Function2 values, a CircleShape and a TextFieldColorsValue.
     * For state 1 they hold a ComposableHolder, a Function1, an InteractionSource, a FieldColors
     * and a Function3.
     */
    public final Object label;
    public final Function leadingIcon;
    public final Object trailingIcon;
    public final Object fontFamily;
    public final Object density;

    public final int changedFlags;
    public final int defaultFlags;
    public final int repeatedFlags;

    public final boolean checked;
    public final boolean enabled;

    public final Function1 onClick;

    public final Modifier2 interactionSource;

    public final TextStyle colors;
    public final InputState shape;
    public final SelectionStyle textStyle;
    public final SelectionLayout typography;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;

    /**
     * Variant 0: the CircleShape argument is stored in fontFamily and the TextFieldColorsValue in
     * density. checked takes z2, which TextField receives right after the two Function2 values.
     */
    public SelectionRenderer(String str, Function1 function1, Modifier2 jVar, boolean z, TextStyle teVar, Function2 function2, Function2 function22, boolean z2, InputState e3Var, SelectionStyle styles, SelectionLayout typography, boolean z3, int i2, int i3, CircleShape interactionsSource, TextFieldColorsValue TextAppearanceTokens, int i, int i4, int i5) {
        this.state = 0;
        this.label = str;
        this.onClick = function1;
        this.interactionSource = jVar;
        this.enabled = z;
        this.colors = teVar;
        this.leadingIcon = function2;
        this.trailingIcon = function22;
        this.checked = z2;
        this.shape = e3Var;
        this.textStyle = styles;
        this.typography = typography;
        this.singleLine = z3;
        this.maxLines = i2;
        this.minLines = i3;
        this.fontFamily = interactionsSource;
        this.density = TextAppearanceTokens;
        this.changedFlags = i;
        this.defaultFlags = i4;
        this.repeatedFlags = i5;
    }

    /**
     * Variant 1: the FieldColors argument named state is stored in fontFamily, not in the state
     * field, which is fixed at 1. lambda14 goes to leadingIcon, interactions to trailingIcon and
     * decoration to density.
     */
    public SelectionRenderer(ComposableHolder text, Function1 onClick, Modifier2 interactionSource, boolean enabled, boolean checked, TextStyle colors, SelectionStyle textStyle, SelectionLayout typography, boolean singleLine, int maxLines, int minLines, InputState shape, Function1 lambda14, InteractionSource interactions, FieldColors state, Function3 decoration, int i2, int i3, int i4) {

        this.state = 1;
        this.label = text;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.checked = checked;
        this.colors = colors;
        this.textStyle = textStyle;
        this.typography = typography;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.shape = shape;
        this.leadingIcon = lambda14;
        this.trailingIcon = interactions;
        this.fontFamily = state;
        this.density = decoration;
        this.changedFlags = i2;
        this.defaultFlags = i3;
        this.repeatedFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object y = Unit.INSTANCE;
        switch (state) {
            case 0: {
                String str = (String) label;
                Function2 lambda14 = (Function2) leadingIcon;
                Function2 lambda2 = (Function2) trailingIcon;
                CircleShape tVar = (CircleShape) fontFamily;
                TextFieldColorsValue textappearancetokens = (TextFieldColorsValue) density;

                Composer composer = (Composer) obj;

                // The first flag word has bit 0 set before updateChangedFlags, while the second is
                // updated as stored. Example: changedFlags 8 becomes 9 first.
                int changed = ComposeHelpers.updateChangedFlags(changedFlags | 1);
                int updated = ComposeHelpers.updateChangedFlags(defaultFlags);

                // checked comes after the two Function2 values and before the input state,
                // matching the variant-0 constructor's parameter order.
                TextFieldKt.TextField(str, onClick, interactionSource, enabled, colors, lambda14, lambda2, checked, shape, textStyle, typography,
                        singleLine, maxLines, minLines, tVar, textappearancetokens, composer, changed, updated, repeatedFlags);
                break;
            }
            default: {
                ComposableHolder composableholder = (ComposableHolder) label;
                Function1 function1 = (Function1) leadingIcon;
                // This local shadows the interactionSource field. The call below therefore names
                // the field explicitly for the modifier slot and uses the local for the
                // interaction argument.
                InteractionSource interactionSource = (InteractionSource) trailingIcon;
                FieldColors fieldColors = (FieldColors) fontFamily;
                Function3 decoration2 = (Function3) density;

                Composer composer2 = (Composer) obj;
                int changed2 = ComposeHelpers.updateChangedFlags(changedFlags | 1);
                int defaultValue2 = ComposeHelpers.updateChangedFlags(defaultFlags);

                // Here checked follows enabled directly and the input state comes after the line
                // settings, matching the variant-1 constructor.
                SelectionListKt.render(composableholder, onClick, this.interactionSource, enabled, checked, colors, textStyle, typography,
                        singleLine, maxLines, minLines, shape, function1, interactionSource, fieldColors, decoration2,
                        composer2, changed2, defaultValue2, repeatedFlags);
                break;
            }
        }

        return y;
    }

}
