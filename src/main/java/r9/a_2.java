package r9;

import androidx.compose.runtime.Composer;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

/**
 * koin-compose's koinInject, as the decompiled callers inline it (Kotlin callers add `import r9.*` for Scope.a, see Koin.kt).
 * - r(composer, key1, composer, key2) = the start of koinInject(): opens the replace groups key1 (-1168520582) and
 *   key2 (-1633490746), which the caller closes with two q(false), and gives currentKoinScope(); then
 *   `remember(null, koinScope) { koinScope.a(AnalyticsTracker::class, null, null) }`. Java, to call the composable
 *   with the caller's composer; changed = 0 (nothing known).
 * - m(first, prefix, second, middle, suffix) = the compiled toString's builder: prefix + first + middle + second + suffix.
 */
public final class a_2 {
  private a_2() {}

  public static Scope r(Composer composer, int key1, Composer scopeComposer, int key2) {
    composer.startReplaceGroup(key1);
    Scope scope = KoinApplicationKt.currentKoinScope(scopeComposer, 0);
    scopeComposer.startReplaceGroup(key2);
    return scope;
  }

  public static StringBuilder m(int first, String prefix, int second, String middle, String suffix) {
    StringBuilder builder = new StringBuilder(prefix);
    builder.append(first).append(middle).append(second).append(suffix);
    return builder;
  }
}
