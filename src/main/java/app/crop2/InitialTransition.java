/*
 * Immutable triple of a transition width, a transition height and a scale, compared, hashed and
 * printed field by field.
 */
package app.crop2;

import k3.f0_2;

public final class InitialTransition {
    public final float scale;
    public final float transitionHeight;
    public final float transitionWidth;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialTransition)) {
            return false;
        }
        InitialTransition initialTransition = (InitialTransition) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, the same
        // distinctions Float.hashCode makes.
        return Float.compare(this.transitionWidth, initialTransition.transitionWidth) == 0 && Float.compare(this.transitionHeight, initialTransition.transitionHeight) == 0 && Float.compare(this.scale, initialTransition.scale) == 0;
    }

    @Override
    public final int hashCode() {
        int hash = y.c_2.b(Float.hashCode(this.transitionWidth) * 31, this.transitionHeight, 31);
        // scale is added last without a multiplier, after width and height have been folded in.
        return Float.hashCode(this.scale) + hash;
    }

    @Override
    public final String toString() {
        // The labels passed here are shortened to tw and th for width and height, while scale is
        // spelled out.
        return f0_2.h(y.c_2.i("InitialTransition(tw=", this.transitionWidth, ", th=", this.transitionHeight, ", scale="), this.scale, ")");
    }

    public InitialTransition(float transitionWidth, float transitionHeight, float scale) {
        this.transitionWidth = transitionWidth;
        this.transitionHeight = transitionHeight;
        this.scale = scale;
    }
}
