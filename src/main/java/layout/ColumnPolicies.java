package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Column's measure policy: columnMeasurePolicy / create(arrangement, horizontalAlignment, composer, changed) =
 * columnMeasurePolicy(..) (`columnMeasurePolicy(Arrangements.spacedBy(lineSpacing), startAlignment, impl, 6)`; the short
 * name is j0.u_2.a).
 * Java, so that the composable can be called with the caller's composer.
 */
public final class ColumnPolicies {
  private ColumnPolicies() {}

  public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
    return j0.u_2.a(arrangement, alignment, composer, changed);
  }

  public static MeasurePolicy create(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
    return j0.u_2.a(arrangement, alignment, composer, changed);
  }
}
