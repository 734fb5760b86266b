package c2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * m_2.c(key, block, composer) = rememberComposableLambda(key, tracked = true, block): every call gives a group key,
 * a (composer, changed) lambda and the caller's composer, and passes the result on as composable content
 * (`leadingContent = c2.m_2.c(1737550099, .., composer)`, a c2.h_2). Java, so that the composable can be called with that
 * composer; changed = 0 (nothing known).
 */
public final class m_2 {
  private m_2() {}

  public static ComposableLambdaImpl c(int key, Object block, Composer composer) {
    return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
  }
}
