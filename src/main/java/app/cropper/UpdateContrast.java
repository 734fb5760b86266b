/*
 * Command holding a contrast float; two are equal when Float.compare returns 0, and it is hashed
 * with Float.hashCode.
 */
package app.cropper;

public final class UpdateContrast extends EditorCommandBase implements BoostActionMarker {
    public final float contrast;

    public UpdateContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With Float.compare, two NaN contrasts are equal while 0.0f and -0.0f are not.
        return (obj instanceof UpdateContrast) && Float.compare(this.contrast, ((UpdateContrast) obj).contrast) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.contrast);
    }

    @Override
    public String toString() {
        return "UpdateContrast(contrast=" + this.contrast + ")";
    }
}
