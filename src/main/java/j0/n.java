package j0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * foundation-layout's Box under the decompiled callers' names.
 * - a(modifier, composer, changed) = Box(modifier), the Box without content: the placeholder blocks
 *   (`j0.n.a(v8.g_2.S(z1_2.g(base, cardHeight), shape), impl, 0)`). Java, to call the composable with that composer.
 * - d(alignment, propagateMinConstraints) = maybeCachedBoxMeasurePolicy(..): `boxPolicy = j0.n.d(i2.d_2.a, false)`,
 *   then set on the node with j3.g_2.f.
 */
public final class n {
  private n() {}

  public static void a(Modifier modifier, Composer composer, int changed) {
    BoxKt.Box(modifier, composer, changed);
  }

  public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
    return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
  }
}
