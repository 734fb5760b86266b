/*
 * A DesignTextColorsState variant that carries a list of palette states. Equality and hashing
 * delegate to that list.
 */
package app.colorselection;

import java.util.ArrayList;

public final class PalettesSuccess extends DesignTextColorsState {
  public final ArrayList<DesignTextColorPaletteState> palettes;

  public PalettesSuccess(ArrayList<DesignTextColorPaletteState> palettes) {
    this.palettes = palettes;
  }

  @Override
  public final boolean equals(Object object) {
    boolean z;
    if (this == object) {
      z = true;
    } else {
      // ArrayList.equals compares element by element, so two instances are equal only when they
      // hold equal palettes in the same order.
      if (object instanceof PalettesSuccess && this.palettes.equals(((PalettesSuccess) object).palettes)) {
        z = true;
      } else {
        z = false;
      }
    }
    return z;
  }

  @Override
  public final int hashCode() {
    return this.palettes.hashCode();
  }

  @Override
  public final String toString() {
    String str = "Success(palettes=" + this.palettes + ")";
    return str;
  }
}
