/*
 * Immutable value type holding twenty-three long color slots for a UI theme, all set once through
 * a positional constructor. equals walks the slots in declaration order through p2.t_2.c and stops
 * at the first mismatch. hashCode folds the same slots in the same order through y.c_2.e with
 * factor 31. toString prints every slot through p2.t_2.i under the label "Colors(". DefaultColors
 * builds its standard instance by passing all twenty-three values in constructor order.
 */
package app.ui3;

public final class ColorScheme {

    /**
     * All slots are final and assigned only in the constructor, so a scheme never changes after
     * construction; a variant needs a new instance carrying every one of the 23 values.
     */
    public final long background;
    public final long foreground;
    public final long card;
    public final long cardForeground;
    public final long popover;
    public final long popoverForeground;
    public final long primary;
    public final long primaryForeground;
    public final long secondary;
    public final long secondaryForeground;
    public final long muted;
    public final long mutedForeground;
    public final long success;
    public final long successForeground;
    public final long error;
    public final long errorForeground;
    public final long warning;
    public final long warningForeground;
    public final long info;
    public final long infoForeground;
    public final long border;
    public final long input;
    public final long selectColor;

    /**
     * Every parameter is a long in the same order as the field list, so two swapped arguments
     * still compile and silently put a color in the wrong slot; DefaultColors depends on this
     * exact order.
     */
    public ColorScheme(long background, long foreground, long card, long cardForeground, long popover, long popoverForeground, long primary, long primaryForeground,
                       long secondary, long secondaryForeground, long muted, long mutedForeground, long success, long successForeground, long error,
                       long errorForeground, long warning, long warningForeground, long info, long infoForeground, long border, long input,
                       long selectColor) {

        this.background = background;
        this.foreground = foreground;
        this.card = card;
        this.cardForeground = cardForeground;
        this.popover = popover;
        this.popoverForeground = popoverForeground;
        this.primary = primary;
        this.primaryForeground = primaryForeground;
        this.secondary = secondary;
        this.secondaryForeground = secondaryForeground;
        this.muted = muted;
        this.mutedForeground = mutedForeground;
        this.success = success;
        this.successForeground = successForeground;
        this.error = error;
        this.errorForeground = errorForeground;
        this.warning = warning;
        this.warningForeground = warningForeground;
        this.info = info;
        this.infoForeground = infoForeground;
        this.border = border;
        this.input = input;
        this.selectColor = selectColor;
    }

    /**
     * Two schemes are equal only when all 23 slots match pairwise under p2.t_2.c, checked from
     * background down to selectColor.
     */
    @Override
    public final boolean equals(Object obj) {
        // The same reference skips all 23 comparisons.
        if (this == obj) return true;
        // Returns false for null and for any other type; since the class is final, instanceof here
        // accepts exactly ColorScheme.
        if (!(obj instanceof ColorScheme)) return false;
        ColorScheme other = (ColorScheme) obj;
        // Each check returns false at the first differing slot, so once a mismatch is found the
        // later slots are never compared.
        if (!p2.t_2.c(background, other.background)) return false;
        if (!p2.t_2.c(foreground, other.foreground)) return false;
        if (!p2.t_2.c(card, other.card)) return false;
        if (!p2.t_2.c(cardForeground, other.cardForeground)) return false;
        if (!p2.t_2.c(popover, other.popover)) return false;
        if (!p2.t_2.c(popoverForeground, other.popoverForeground)) return false;
        if (!p2.t_2.c(primary, other.primary)) return false;
        if (!p2.t_2.c(primaryForeground, other.primaryForeground)) return false;
        if (!p2.t_2.c(secondary, other.secondary)) return false;
        if (!p2.t_2.c(secondaryForeground, other.secondaryForeground)) return false;
        if (!p2.t_2.c(muted, other.muted)) return false;
        if (!p2.t_2.c(mutedForeground, other.mutedForeground)) return false;
        if (!p2.t_2.c(success, other.success)) return false;
        if (!p2.t_2.c(successForeground, other.successForeground)) return false;
        if (!p2.t_2.c(error, other.error)) return false;
        if (!p2.t_2.c(errorForeground, other.errorForeground)) return false;
        if (!p2.t_2.c(warning, other.warning)) return false;
        if (!p2.t_2.c(warningForeground, other.warningForeground)) return false;
        if (!p2.t_2.c(info, other.info)) return false;
        if (!p2.t_2.c(infoForeground, other.infoForeground)) return false;
        if (!p2.t_2.c(border, other.border)) return false;
        if (!p2.t_2.c(input, other.input)) return false;
        if (!p2.t_2.c(selectColor, other.selectColor)) return false;
        return true;
    }

    /**
     * The hash visits slots in the same order equals does; reordering these lines changes every
     * hash value produced.
     */
    @Override
    public final int hashCode() {
        int ignored = p2.t_2.m;
        // Seeds the chain with background's Long.hashCode times 31; each following line mixes the
        // next slot into this running value.
        int result = Long.hashCode(background) * 31;
        // y.c_2.e takes the slot, the running result and the factor 31, in that argument order,
        // for every middle slot from foreground to input.
        result = y.c_2.e(foreground, result, 31);
        result = y.c_2.e(card, result, 31);
        result = y.c_2.e(cardForeground, result, 31);
        result = y.c_2.e(popover, result, 31);
        result = y.c_2.e(popoverForeground, result, 31);
        result = y.c_2.e(primary, result, 31);
        result = y.c_2.e(primaryForeground, result, 31);
        result = y.c_2.e(secondary, result, 31);
        result = y.c_2.e(secondaryForeground, result, 31);
        result = y.c_2.e(muted, result, 31);
        result = y.c_2.e(mutedForeground, result, 31);
        result = y.c_2.e(success, result, 31);
        result = y.c_2.e(successForeground, result, 31);
        result = y.c_2.e(error, result, 31);
        result = y.c_2.e(errorForeground, result, 31);
        result = y.c_2.e(warning, result, 31);
        result = y.c_2.e(warningForeground, result, 31);
        result = y.c_2.e(info, result, 31);
        result = y.c_2.e(infoForeground, result, 31);
        result = y.c_2.e(border, result, 31);
        result = y.c_2.e(input, result, 31);
        // The final slot is added without another multiplication, closing the chain; with the
        // other slots fixed, changing selectColor shifts the hash only by the difference in its
        // Long.hashCode.
        return Long.hashCode(selectColor) + result;
    }

    /**
     * Output reads like "Colors(background=..., foreground=..., ..., selectColor=...)" with each
     * value rendered by p2.t_2.i; note the label is Colors, not the class name.
     */
    @Override
    public final String toString() {
        return "Colors(background=" + p2.t_2.i(background)
                + ", foreground=" + p2.t_2.i(foreground)
                + ", card=" + p2.t_2.i(card)
                + ", cardForeground=" + p2.t_2.i(cardForeground)
                + ", popover=" + p2.t_2.i(popover)
                + ", popoverForeground=" + p2.t_2.i(popoverForeground)
                + ", primary=" + p2.t_2.i(primary)
                + ", primaryForeground=" + p2.t_2.i(primaryForeground)
                + ", secondary=" + p2.t_2.i(secondary)
                + ", secondaryForeground=" + p2.t_2.i(secondaryForeground)
                + ", muted=" + p2.t_2.i(muted)
                + ", mutedForeground=" + p2.t_2.i(mutedForeground)
                + ", success=" + p2.t_2.i(success)
                + ", successForeground=" + p2.t_2.i(successForeground)
                + ", error=" + p2.t_2.i(error)
                + ", errorForeground=" + p2.t_2.i(errorForeground)
                + ", warning=" + p2.t_2.i(warning)
                + ", warningForeground=" + p2.t_2.i(warningForeground)
                + ", info=" + p2.t_2.i(info)
                + ", infoForeground=" + p2.t_2.i(infoForeground)
                + ", border=" + p2.t_2.i(border)
                + ", input=" + p2.t_2.i(input)
                + ", selectColor=" + p2.t_2.i(selectColor)
                + ')';
    }

}
