/*
 * Replays a ComposeComponents.StyledTextButton call from the stored action callback, modifier,
 * enabled flag, styling objects, two painters, paddings, label and text objects. invoke casts the
 * composer, converts the first two flag words, and forwards every field in constructor order,
 * followed by the composer and the three flag words. It returns Unit.
 */
package app.ui.compose2;

import app.ui.compose.RowScope;
import i2.Modifier2;
import j0.BorderStroke;
import app.ui6.ButtonColors;
import p2.CircleShape;
import u1.Composer;
import u1.ComposeHelpers;
import u3.AnnotatedString;
import u3.TextStyle;
import w2.Painter;

public final class TextFieldWrapper implements hy.Function2 {
    public final hy.Function0 action;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final CircleShape colors;
    public final ButtonColors layout;
    public final RowScope typography;
    public final BorderStroke border;
    public final Painter leadingIcon;
    public final Painter trailingIcon;
    /**
     * Both paddings are floats, unlike the long padding fields of the text-field wrappers, and
     * they pass through unchanged.
     */
    public final float horizontalPadding;
    public final float verticalPadding;
    public final String label;
    public final AnnotatedString transformation;
    public final TextStyle keyboardOptions;
    public final int changedFlags;
    public final int repeatFlags;
    public final int extraFlags;

    public TextFieldWrapper(hy.Function0 action, Modifier2 modifier, boolean enabled, CircleShape colors, ButtonColors layout, RowScope typography, BorderStroke border, Painter leadingIcon, Painter trailingIcon, float horizontalPadding, float verticalPadding, String label, AnnotatedString transformation, TextStyle keyboardOptions, int changedFlags, int repeatFlags, int extraFlags) {
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.layout = layout;
        this.typography = typography;
        this.border = border;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.label = label;
        this.transformation = transformation;
        this.keyboardOptions = keyboardOptions;
        this.changedFlags = changedFlags;
        this.repeatFlags = repeatFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // changedFlags has its lowest bit set before conversion, so 4 becomes 5. repeatFlags is
        // converted as is, and extraFlags is not converted at all. changedValue is only
        // type-checked by the cast.
        int updatedChanged = ComposeHelpers.updateChangedFlags(changedFlags | 1);
        int updatedRepeat = ComposeHelpers.updateChangedFlags(repeatFlags);
        ComposeComponents.StyledTextButton(action, modifier, enabled, colors, layout, typography, border, leadingIcon, trailingIcon, horizontalPadding, verticalPadding, label, transformation, keyboardOptions, composer, updatedChanged, updatedRepeat, extraFlags);
        return rx.Unit.INSTANCE;
    }
}
