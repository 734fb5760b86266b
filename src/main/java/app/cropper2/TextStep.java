/*
 * Immutable step record of index, status, text resource and icon, with value equality over all
 * four fields.
 */
package app.cropper2;

import androidx.compose.ui.graphics.vector.ImageVector;
import y.c_2;

public final class TextStep {
  public final ImageVector icon;
  public final int index;
  public final LatestOrder status;
  public final int text;

  public TextStep(int i, LatestOrder latestOrder, int i2, ImageVector imageVector) {
    this.index = i;
    this.status = latestOrder;
    this.text = i2;
    this.icon = imageVector;
  }

  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof TextStep)) {
        return false;
      }
      TextStep textStep = (TextStep) other;
      // status is compared by reference, while icon uses equals; a null icon makes equals throw
      // NullPointerException.
      if (this.index != textStep.index || this.status != textStep.status || this.text != textStep.text || !this.icon.equals(textStep.icon)) {
        return false;
      }
    }
    return true;
  }

  public final int hashCode() {
    // The hash starts from index times 31 and adds status before multiplying by 31 again. text is
    // then combined through c_2.c, and icon's hash is added last, so a null status or icon throws
    // here.
    int result = Integer.hashCode(this.index) * 31;
    result = (this.status.hashCode() + result) * 31;
    result = c_2.c(this.text, result, 31);
    return this.icon.hashCode() + result;
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder("TextStep(index=");
    sb.append(this.index);
    sb.append(", status=");
    sb.append(this.status);
    sb.append(", text=");
    sb.append(this.text);
    sb.append(", icon=");
    sb.append(this.icon);
    sb.append(")");
    return sb.toString();
  }
}
