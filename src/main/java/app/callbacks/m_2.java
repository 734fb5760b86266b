package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * The same as c2.m_2 under this package's name: m_2.c(key, block, composer) = rememberComposableLambda(key, true,
 * block) (app.gallery5.GallerySelectionTopBar's title, navigation icon and actions).
 */
public final class m_2 {
  private m_2() {}

  public static ComposableLambdaImpl c(int key, Object block, Composer composer) {
    return c2.m_2.c(key, block, composer);
  }
}
