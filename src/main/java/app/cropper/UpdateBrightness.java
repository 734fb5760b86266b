/*
 * Editor command carrying one brightness float, with value equality, also marked as
 * BoostActionMarker.
 */
package app.cropper;

public final class UpdateBrightness extends EditorCommandBase implements BoostActionMarker {
    public final float brightness;

    public UpdateBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare, rather than ==, makes NaN equal to NaN and tells 0.0f from -0.0f, which
        // matches Float.hashCode.
        return (obj instanceof UpdateBrightness) && Float.compare(this.brightness, ((UpdateBrightness) obj).brightness) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.brightness);
    }

    @Override
    public String toString() {
        return "UpdateBrightness(brightness=" + this.brightness + ")";
    }
}
