/*
 * Forwards a box's alignment and min-constraint flag unchanged to j0.n.d, through one static
 * method.
 */
package layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * BoxLayout.measurePolicy(alignment, propagateMinConstraints) = maybeCachedBoxMeasurePolicy(..), as BoxPolicies
 * (`BoxLayout.measurePolicy(topStart, false)`).
 */
public final class BoxLayout {
  /**
   * The private constructor leaves the static method as the only entry.
   */
  private BoxLayout() {}

  public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
    return j0.n.d(alignment, propagateMinConstraints);
  }
}
