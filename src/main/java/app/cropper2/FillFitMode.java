/*
 * Value object for the fill/fit menu entry. Equality, hashing and text use only isFillMode, so two
 * instances with the same flag compare and hash alike.
 */
package app.cropper2;


public final class FillFitMode extends GardeViaMenuItem {
  public final boolean isFillMode;

  public FillFitMode(boolean z) {
    this.isFillMode = z;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FillFitMode)) {
      return false;
    }
    FillFitMode fillFitMode = (FillFitMode) other;
    return this.isFillMode == fillFitMode.isFillMode;
  }

  public final int hashCode() {
    return Boolean.hashCode(this.isFillMode);
  }

  public final String toString() {
    return "FillFit(isFillMode=" + this.isFillMode + ")";
  }
}
