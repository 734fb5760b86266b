/*
 * A shared Error value of ImageEffectState, built with 7, whose equality, hash and text depend
 * only on its type.
 */
package app.cropper;

import effects.ImageEffectState;

public final class ErrorState extends ImageEffectState {
    public static final ErrorState INSTANCE = new ErrorState(7);

    @Override
    public String toString() {
        return "Error";
    }

    @Override
    public int hashCode() {
        return -2017888802;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any ErrorState equals any other, even one built with a different number; for example,
        // new ErrorState(3) equals INSTANCE.
        return other instanceof ErrorState;
    }

    public ErrorState(int i) {
        super(i);
    }
}
