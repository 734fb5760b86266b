/*
 * Captures the arguments of one LeadingIconText call so it can be replayed later as a two-argument
 * function of a composer and a changed value. invoke casts the first argument to Composer,
 * rebuilds the flags from the stored changedFlags, and forwards every stored field in constructor
 * order.
 */
package app.ui.compose2;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeHelpers;

public final class LabelWrapper implements Function2 {
    public final Modifier style;
    public final BorderStroke typography;
    public final long startPadding;
    public final long endPadding;
    public final ImageVector color;
    public final String text;
    public final int changedFlags;

    public LabelWrapper(Modifier style, BorderStroke typography, long startPadding, long endPadding, ImageVector color, String text, int changedFlags) {
        this.style = style;
        this.typography = typography;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.color = color;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The stored flags get their lowest bit set before ComposeHelpers.updateChangedFlags.
        // changedValue is only cast and dereferenced, so a null or non-Integer argument throws,
        // but its number is otherwise ignored.
        int updatedChanged = ComposeHelpers.updateChangedFlags(changedFlags | 1);
        ComposeComponents.LeadingIconText(style, typography, startPadding, endPadding, color, text, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
