/*
 * Maps each menu entry to a string resource by testing its concrete subclass in turn. Two-state
 * entries return the label of the other state: for example, a RotateMode with isPortrait true
 * yields the landscape label.
 */
package app.cropper2;

import com.quarera.pelredor.cvs.R;

import kotlin.NoWhenBranchMatchedException;

public abstract class GardeViaMenuItem {
  public final int getLabelResId() {
    if (this instanceof Boost) {
      return ((Boost) this).isUpscaled() ? R.string.gardevia_menu_boost_cancel : R.string.gardevia_menu_boost;
    }
    if (this instanceof Effects) {
      return R.string.gardevia_menu_effects;
    }
    if (this instanceof Remove) {
      return R.string.gardevia_menu_remove;
    }
    if (this instanceof RotateMode) {
      return ((RotateMode) this).isPortrait ? R.string.gardevia_menu_landscape : R.string.gardevia_menu_portrait;
    }
    if (this instanceof FillFitMode) {
      return ((FillFitMode) this).isFillMode ? R.string.gardevia_menu_fit : R.string.gardevia_menu_fill;
    }
    // Any subclass that none of the checks above match reaches this throw.
    throw new NoWhenBranchMatchedException();
  }
}
