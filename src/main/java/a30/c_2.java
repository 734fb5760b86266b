package a30;

import androidx.compose.runtime.Composer;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

/**
 * koin-compose's scope lookup: a(composer) = currentKoinScope() (`val scope = a30.c_2.a(composerImpl)`, before a view
 * model is resolved in it). Java, to call the composable with the caller's composer; changed = 0.
 */
public final class c_2 {
  private c_2() {}

  public static Scope a(Composer composer) {
    return KoinApplicationKt.currentKoinScope(composer, 0);
  }
}
