package app.ui.compose;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.OverscrollKt;
import androidx.compose.runtime.Composer;

/**
 * foundation's overscroll under the name common.AppUtils' lazy lists give its holder. Java, to call the composable with
 * the caller's composer.
 * - a(composer) = rememberOverscrollEffect(): the lists' default overscroll effect (changed 0).
 */
public final class u1_2 {
  private u1_2() {}

  public static OverscrollEffect a(Composer composer) {
    return OverscrollKt.rememberOverscrollEffect(composer, 0);
  }
}
