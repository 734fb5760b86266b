package j0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * u_2.a(verticalArrangement, horizontalAlignment, composer, changed) = columnMeasurePolicy(..): the policy of every
 * decompiled Column, set on the node with j3.g_2.f (`columnPolicy = j0.u_2.a(j0.h_2.c, i2.d_2.G, composer, 0)`).
 */
public final class u_2 {
  private u_2() {}

  public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
    return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
  }
}
