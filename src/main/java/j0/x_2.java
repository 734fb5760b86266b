package j0;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/**
 * foundation-layout's ColumnScopeInstance (internal to its module, public in the bytecode) under the decompiled callers'
 * name: a = the scope a Column's content gets (`content.invoke(j0.x_2.a, composer, 6)` in app.ui3.ContentLambda kind 4,
 * the receiver of ColumnScope.AnimatedVisibility in app.ui.compose2.CheckoutScreenLambda).
 */
public final class x_2 {
  private x_2() {}

  public static final ColumnScope a = ColumnScopeInstance.INSTANCE;
}
