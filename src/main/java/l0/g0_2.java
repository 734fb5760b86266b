package l0;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

/**
 * g0_2.a(index, composer, defaults) = rememberLazyListState(index): `listState = l0.g0_2.a(0, composerImpl, 3)`, the
 * state of the product lists (3: both initial values at their defaults, index 0 and offset 0). Java, to call the
 * composable with the caller's composer.
 */
public final class g0_2 {
  private g0_2() {}

  public static LazyListState a(int index, Composer composer, int defaults) {
    return LazyListStateKt.rememberLazyListState(index, 0, composer, 0, defaults | 2);
  }
}
