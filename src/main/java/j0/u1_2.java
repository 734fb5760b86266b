package j0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * u1_2.a(horizontalArrangement, verticalAlignment, composer, changed) = rowMeasurePolicy(..): the policy of every
 * decompiled Row (`rowPolicy = u1_2.a(j0.h_2.g(spacing), i2.d_2.D, composer, 0)`), set with j3.g_2.f.
 */
public final class u1_2 {
  private u1_2() {}

  public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
    return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
  }
}
