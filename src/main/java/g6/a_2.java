package g6;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/**
 * lifecycle-viewmodel-compose: a(composer) = LocalViewModelStoreOwner.current (null without an owner), read before a
 * view model is resolved. Java, to call the composable getter with the caller's composer; changed = 0.
 */
public final class a_2 {
  private a_2() {}

  public static ViewModelStoreOwner a(Composer composer) {
    return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
  }
}
