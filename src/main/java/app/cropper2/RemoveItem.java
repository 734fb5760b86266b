/*
 * Value object holding one lastItem flag. equals, hashCode and toString use only that flag, so
 * instances with equal flags compare and hash the same.
 */
package app.cropper2;

import app.ui.screens2.ScreensKt;

public final class RemoveItem extends ScreensKt {
  public final boolean lastItem;

  public RemoveItem(boolean z) {
    this.lastItem = z;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RemoveItem)) {
      return false;
    }
    RemoveItem removeItem = (RemoveItem) other;
    return this.lastItem == removeItem.lastItem;
  }

  public final int hashCode() {
    return Boolean.hashCode(this.lastItem);
  }

  public final String toString() {
    return "RemoveItem(lastItem=" + this.lastItem + ")";
  }
}
