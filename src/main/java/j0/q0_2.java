package j0;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/**
 * foundation-layout's RowScopeInstance under the decompiled callers' name: a = the scope a Row's content gets
 * (`content.invoke(j0.q0_2.a, composer, 6)` in app.ui3.ContentLambda kind 5; ColumnScope is j0.x_2).
 */
public final class q0_2 {
  private q0_2() {}

  public static final RowScope a = RowScopeInstance.INSTANCE;
}
