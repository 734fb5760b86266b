package y;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/**
 * animation's AnimatedVisibility under the decompiled callers' name, with the compiled composable's own arguments:
 * - e(visible, modifier, enter, exit, label, content, composer, changed, defaults) = AnimatedVisibility(visible,
 *   modifier, enter, exit, label, content): `y1_2.e(visible.value as Boolean, null, fk.c_2.d, null, null, content,
 *   composerImpl, 196608, 26)` (defaults 26: modifier, exit and label at their defaults, so null there).
 * Java, to call the composable with the caller's composer and masks.
 */
public final class y1_2 {
  private y1_2() {}

  public static void e(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
      Function3 content, Composer composer, int changed, int defaults) {
    AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults);
  }
}
