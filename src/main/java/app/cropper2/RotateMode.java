/*
 * Value object for the rotate menu entry. Equality and hashing depend only on isPortrait, and
 * toString prints it as Rotate(isPortrait=...).
 */
package app.cropper2;


public final class RotateMode extends GardeViaMenuItem {
  public final boolean isPortrait;

  public RotateMode(boolean z) {
    this.isPortrait = z;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RotateMode)) {
      return false;
    }
    RotateMode rotateMode = (RotateMode) other;
    return this.isPortrait == rotateMode.isPortrait;
  }

  public final int hashCode() {
    return Boolean.hashCode(this.isPortrait);
  }

  public final String toString() {
    return "Rotate(isPortrait=" + this.isPortrait + ")";
  }
}
