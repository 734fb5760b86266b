/*
 * Holds the full argument list of a ComposeComponents.FilledTextField call and replays it when
 * invoked with a composer, acting as a two-argument function that returns Unit. The constructor
 * copies each argument into a final field. invoke casts the composer, recomputes two of the flag
 * words, and passes every field back in the original parameter order, followed by the composer and
 * the three flag values.
 */
package app.ui.compose2;

import i2.Modifier2;
import kotlin.jvm.functions.Function1;
import app.lambda.TextColors;
import app.lambda.TextShapes;
import u1.Composer;
import u1.ComposeHelpers;
import u2.ImageVector;
import u3.TextStyle;
import z3.DensityScale;

public final class PaymentContentWrapper implements hy.Function2 {
    public final Modifier2 style;
    public final boolean enabled;
    public final String placeholder;
    public final TextStyle visualTransformation;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final String supportingText;
    public final ImageVector keyboardOptions;
    public final boolean isError;
    public final long startPadding;
    public final long endPadding;
    public final TextColors textColors;
    public final TextShapes shapes;
    public final hy.Function0 onAction;
    public final Function1 onChange;
    public final DensityScale density;
    /**
     * These are three separate flag words for the wrapped call. Only changedFlags and repeatFlags
     * go through ComposeHelpers.updateChangedFlags; extraFlags is passed as stored.
     */
    public final int changedFlags;
    public final int repeatFlags;
    public final int extraFlags;

    public PaymentContentWrapper(Modifier2 modifier, boolean enabled, String placeholder, TextStyle visualTransformation, boolean singleLine, int maxLines, int minLines, String supportingText, ImageVector keyboardOptions, boolean isError, long startPadding, long endPadding, TextColors textColors, TextShapes shapes, hy.Function0 onAction, Function1 onChange, DensityScale density, int changedFlags, int repeatFlags, int extraFlags) {
        this.style = modifier;
        this.enabled = enabled;
        this.placeholder = placeholder;
        this.visualTransformation = visualTransformation;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.supportingText = supportingText;
        this.keyboardOptions = keyboardOptions;
        this.isError = isError;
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
        // Only changedFlags gets its lowest bit forced on before conversion, for example 0 becomes
        // 1 and 6 becomes 7; repeatFlags is converted without that bit. changedValue is only cast
        // to Integer, so a wrong type throws ClassCastException and its number is never used.
        int updatedChanged = ComposeHelpers.updateChangedFlags(changedFlags | 1);
        int updatedRepeat = ComposeHelpers.updateChangedFlags(repeatFlags);
        ComposeComponents.FilledTextField(style, enabled, placeholder, visualTransformation, singleLine, maxLines, minLines, supportingText, keyboardOptions, isError, startPadding, endPadding, textColors, shapes, onAction, onChange, density, composer, updatedChanged, updatedRepeat, extraFlags);
        return rx.Unit.INSTANCE;
    }
}
