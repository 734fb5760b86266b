package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * rememberComposableLambda(key, tracked = true, block) with the caller's composer (c2.m_2.c), under each name the
 * callers use: remember, rememberLambda, of, composableLambda
 * (`ComposableLambdas.remember(1206983395, TitleContent(..), composer)`). Java, so that it takes that composer.
 */
public final class ComposableLambdas {
  private ComposableLambdas() {}

  public static ComposableLambdaImpl remember(int key, Object block, Composer composer) {
    return c2.m_2.c(key, block, composer);
  }

  public static ComposableLambdaImpl rememberLambda(int key, Object block, Composer composer) {
    return c2.m_2.c(key, block, composer);
  }

  public static ComposableLambdaImpl of(int key, Object block, Composer composer) {
    return c2.m_2.c(key, block, composer);
  }

  public static ComposableLambdaImpl composableLambda(int key, Object block, Composer composer) {
    return c2.m_2.c(key, block, composer);
  }
}
