package y;

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.runtime.Composer;

/**
 * animation's spline-based fling decay under the decompiled callers' name (a merged holder: told apart by use).
 * - a(composer) = rememberSplineBasedDecay(): `val decayAnimation = y.c3_2.a(c)`, the pagers' fling behaviour. Java, to
 *   call the composable with the caller's composer; changed = 0.
 * - a (field) = platformFlingScrollFriction: `val friction = c3_2.a`.
 */
public final class c3_2 {
  private c3_2() {}

  public static final float a = SplineBasedFloatDecayAnimationSpec_androidKt.getPlatformFlingScrollFriction();

  public static DecayAnimationSpec<Float> a(Composer composer) {
    return SplineBasedFloatDecayAnimationSpec_androidKt.rememberSplineBasedDecay(composer, 0);
  }
}
