/*
 * Immutable saturation command, also a BoostActionMarker, whose equality and hash depend only on
 * the float value.
 */
package app.cropper;

public final class UpdateSaturation extends EditorCommandBase implements BoostActionMarker {
    public final float saturation;

    public UpdateSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // For example, new UpdateSaturation(0.5f) equals another built with 0.5f, and
        // Float.compare treats NaN as equal to itself.
        return (obj instanceof UpdateSaturation) && Float.compare(this.saturation, ((UpdateSaturation) obj).saturation) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.saturation);
    }

    @Override
    public String toString() {
        return "UpdateSaturation(saturation=" + this.saturation + ")";
    }
}
