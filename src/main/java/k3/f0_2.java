package k3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

/**
 * The outlined data-class helpers (R8's) and one remembered state under the name their callers give the holder
 * (a merged holder: each name is told apart by its argument and result types).
 * - g(prefix, suffix, value) = prefix + value + suffix: `f0_2.g("RotateMode(isPortrait=", ")", isPortrait)` (toString).
 * - h(builder, value, suffix) = builder.append(value).append(suffix).toString(): the last field of a toString begun
 *   by y.c_2.i (`f0_2.h(y.c_2.i("InitialTransition(tw=", .., ", scale="), scale, ")")`).
 * - d(hash, 31, value) = (hash + value.hashCode()) * 31: a list or object field in a hashCode
 *   (`f0_2.d(f0_2.d(.., 31, productGroups), 31, products)`).
 * - k(initial, composer) = mutableFloatStateOf(initial), remembered (updateRememberedValue): the else of a remember
 *   guard, `(if (remembered === empty) k3.f0_2.k(0.0f, composerImpl) else remembered) as u1.v0_2`.
 * - n(prefix, value, report) = UiHelpers.logAndReport(prefix + value, report): the outlined error log of a failed
 *   call (`k3.f0_2.n("getVersionCode failed: ", e.message, true)`).
 */
public final class f0_2 {
  private f0_2() {}

  public static String g(String prefix, String suffix, boolean value) {
    return prefix + value + suffix;
  }

  public static String h(StringBuilder builder, float value, String suffix) {
    return builder.append(value).append(suffix).toString();
  }

  public static int d(int hash, int multiplier, Object value) {
    return (hash + value.hashCode()) * multiplier;
  }

  public static void n(String prefix, String value, boolean report) {
    app.log.UiHelpers.Companion.logAndReport(prefix + value, report);
  }

  public static MutableFloatState k(float initial, Composer composer) {
    MutableFloatState state = PrimitiveSnapshotStateKt.mutableFloatStateOf(initial);
    composer.updateRememberedValue(state);
    return state;
  }
}
