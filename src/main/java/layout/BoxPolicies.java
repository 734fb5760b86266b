package layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Box's measure policy: boxPolicy / create(alignment, propagateMinConstraints) = maybeCachedBoxMeasurePolicy(..)
 * (`BoxPolicies.boxPolicy(Alignments.topStart, false)`; the short name is j0.n.d).
 */
public final class BoxPolicies {
  private BoxPolicies() {}

  public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
    return j0.n.d(alignment, propagateMinConstraints);
  }

  public static MeasurePolicy create(Alignment alignment, boolean propagateMinConstraints) {
    return j0.n.d(alignment, propagateMinConstraints);
  }
}
