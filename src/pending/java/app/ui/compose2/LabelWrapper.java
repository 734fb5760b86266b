package app.ui.compose2;

import i2.Modifier2;
import j0.BorderStroke;
import u1.Composer;
import u1.ComposeHelpers;
import u2.ImageVector;

/**
 * Re-invocation lambda for LeadingIconText. All its arguments fit one flags word, so no repeat or
 * extra flags are kept.
 */
public final class LabelWrapper implements hy.Function2 {
    public final Modifier2 style;
    public final BorderStroke typography;
    public final long startPadding;
    public final long endPadding;
    public final ImageVector color;
    public final String text;
    public final int changedFlags;

    public LabelWrapper(Modifier2 style, BorderStroke typography, long startPadding, long endPadding, ImageVector color, String text, int changedFlags) {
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
        // changedValue is only cast-checked. Setting bit 0 requests a forced run.
        int updatedChanged = ComposeHelpers.updateChangedFlags(changedFlags | 1);
        ComposeComponents.LeadingIconText(style, typography, startPadding, endPadding, color, text, composer, updatedChanged);
        return rx.Unit.INSTANCE;
    }
}
