/*
 * Immutable value that pairs a colour int with a selected flag; equality, hashing and the text
 * form all use both fields.
 */
package app.colorselection;

public final class DesignTextColorState {
  public final int textColor;

  public final boolean isSelected;

  public DesignTextColorState(int textColor, boolean isSelected) {
    this.textColor = textColor;
    this.isSelected = isSelected;
  }

  /**
   * Equal only when both the colour int and the selected flag match; any object that is not a
   * DesignTextColorState, including null, gives false.
   */
  @Override
  public final boolean equals(Object object) {
    boolean z;
    if (this == object) {
      z = true;
    } else if (!(object instanceof DesignTextColorState)) {
      z = false;
    } else {
      DesignTextColorState other = (DesignTextColorState) object;
      if (this.textColor != other.textColor) {
        z = false;
      } else {
        z = this.isSelected == other.isSelected;
      }
    }
    return z;
  }

  @Override
  public final int hashCode() {
    // The result is 31 * hash(textColor) + hash(isSelected); for colour 5 and true this is 155 +
    // 1231 = 1386.
    int textColor = Integer.hashCode(this.textColor) * 31;
    boolean isSelected = this.isSelected;
    int selectedHash = Boolean.hashCode(isSelected);
    return selectedHash + textColor;
  }

  @Override
  public final String toString() {
    int textColor = this.textColor;
    boolean isSelected = this.isSelected;
    return "DesignTextColorState(textColor=" + textColor + ", isSelected=" + isSelected + ")";
  }
}
