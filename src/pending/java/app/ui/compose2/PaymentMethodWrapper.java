/*
 * Holds the arguments of a ComposeComponents.OutlinedTextField call and replays them when invoked
 * with a composer, returning Unit. The constructor stores each argument in a final field. invoke
 * casts the composer, converts changedFlags and repeatFlags, and forwards every field in
 * constructor order, followed by the composer and the three flag words.
 */
package app.ui.compose2;

import i2.Modifier2;
import kotlin.jvm.functions.Function1;
import app.lambda.TextColors;
import app.lambda.TextShapes;
import u1.Composer;
import u1.ComposeHelpers;
import u3.TextStyle;
import w2.Painter;
import z3.DensityScale;

public final class PaymentMethodWrapper implements hy.Function2 {
    public final Modifier2 style;
    public final boolean enabled;
    /**
     * A TextFieldState2 passed as the third argument of OutlinedTextField, where
     * PaymentContentWrapper passes a placeholder String instead.
     */
    public final TextFieldState2 method;
    public final TextStyle visualTransformation;
    public final boolean isError;
    public final String label;
    public final Painter leadingIcon;
    public final boolean singleLine;
    public final long startPadding;
    public final long endPadding;
    public final TextColors textColors;
    public final TextShapes shapes;
    public final hy.Function0 onAction;
    public final Function1 onChange;
    public final DensityScale density;
    public final int changedFlags;
    public final int repeatFlags;
    public final int extraFlags;

    public PaymentMethodWrapper(Modifier2 modifier, boolean enabled, TextFieldState2 method, TextStyle visualTransformation, boolean isError, String label, Painter leadingIcon, boolean singleLine, long startPadding, long endPadding, TextColors textColors, TextShapes shapes, hy.Function0 onAction, Function1 onChange, DensityScale density, int changedFlags, int repeatFlags, int extraFlags) {
        this.style = modifier;
        this.enabled = enabled;
        this.method = method;
        this.visualTransformation = visualTransformation;
        this.isError = isError;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.singleLine = singleLine;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.textColors = textColors;
        this.shapes = shapes;
        this.onAction = onAction;
        this.onChange = onChange;
        this.density = density;
        this.changedFlags = changedFlags;
        this.repeatFlags = repeatFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // changedFlags gets its lowest bit set first (4 becomes 5) and repeatFlags is converted
        // unchanged, while extraFlags skips conversion. The changedValue cast only checks its
        // type.
        int updatedChanged = ComposeHelpers.updateChangedFlags(changedFlags | 1);
        int updatedRepeat = ComposeHelpers.updateChangedFlags(repeatFlags);
        ComposeComponents.OutlinedTextField(style, enabled, method, visualTransformation, isError, label, leadingIcon, singleLine, startPadding, endPadding, textColors, shapes, onAction, onChange, density, composer, updatedChanged, updatedRepeat, extraFlags);
        return rx.Unit.INSTANCE;
    }
}
