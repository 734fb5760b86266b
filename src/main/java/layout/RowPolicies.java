package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Row's measure policy: rowMeasurePolicy / rowPolicy / measurePolicy / create(arrangement, verticalAlignment, composer,
 * changed) = rowMeasurePolicy(..) (`rowMeasurePolicy(Arrangements.START, centerVertically, impl, 48)`), set on the node
 * with NodeSetters.setMeasurePolicy (the short name is j0.u1_2.a).
 * Java, so that the composable can be called with the caller's composer.
 */
public final class RowPolicies {
  private RowPolicies() {}

  public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
    return j0.u1_2.a(arrangement, alignment, composer, changed);
  }

  public static MeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
    return j0.u1_2.a(arrangement, alignment, composer, changed);
  }

  public static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
    return j0.u1_2.a(arrangement, alignment, composer, changed);
  }

  public static MeasurePolicy create(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
    return j0.u1_2.a(arrangement, alignment, composer, changed);
  }
}
