package z;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

/**
 * animate*AsState under the decompiled callers' name (a Dp is its Float there). Java, so that the composables can be
 * called with the caller's composer; they hand on to AnimationCoreKt's wrappers (changed 0, nothing known).
 * - a(target, spec, label, composer, changed, defaultMask) = animateDpAsState(target, spec, label):
 *   `animatedWidth = z.e_2.a(targetWidth, z.d_2.t(400, 0, easing, 2), "boost_width", c, 384, 8)` (mask bit 3: no
 *   finishedListener; bit 1 leaves the spec at its default).
 * - b(target, spec, label, listener, composer, changed, defaultMask) = animateFloatAsState(target, spec, label,
 *   listener): `z.e_2.b(visible ? 1.0F : 0.0F, null, "alpha", null, c, 3072, 22)` (mask bit 1: default spec).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class e_2 {
  private e_2() {}

  public static State a(float target, AnimationSpec spec, String label, Composer composer, int changed, int mask) {
    return AnimationCoreKt.animateDp(target, (mask & 2) != 0 ? null : spec, label == null ? "DpAnimation" : label, composer, 0);
  }

  public static State<Float> b(float target, AnimationSpec<Float> spec, String label, Function1 listener, Composer composer, int changed, int mask) {
    return AnimationCoreKt.animateFloat(target, (mask & 2) != 0 ? null : spec, label == null ? "FloatAnimation" : label, listener, composer, 0);
  }
}
