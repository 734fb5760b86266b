/*
 * Stateless editor command, shared through INSTANCE and also marked as BoostActionMarker; every
 * FitCurrentItem equals every other and has one fixed hash.
 */
package app.cropper;

public final class FitCurrentItem extends EditorCommandBase implements BoostActionMarker {
    public static final FitCurrentItem INSTANCE = new FitCurrentItem();

    @Override
    public String toString() {
        return "FitCurrentItem";
    }

    @Override
    public int hashCode() {
        return 285101385;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof FitCurrentItem;
    }
}
