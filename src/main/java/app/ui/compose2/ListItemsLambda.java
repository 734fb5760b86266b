/*
 * Captures the arguments of one ComposeComponents.StarRow call. invoke repeats that call on the
 * given Composer, with the lowest bit of flags forced on before u1.q_2.N.
 */
package app.ui.compose2;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemsLambda implements Function2 {
   public final Modifier modifier;
   /**
    * Declared as ArrayList, so callers must pass that concrete class; any other List is rejected
    * at compile time.
    */
   public final ArrayList items;
   public final float spacing;
   public final List extras;
   public final int flags;

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      int updatedFlags = u1.q_2.N(this.flags | 1);
      ComposeComponents.StarRow(this.modifier, this.items, this.spacing, this.extras, (Composer)composer, updatedFlags);
      return Unit.INSTANCE;
   }

   public ListItemsLambda(Modifier modifier, ArrayList items, float spacing, List extras, int flags) {
      this.modifier = modifier;
      this.items = items;
      this.spacing = spacing;
      this.extras = extras;
      this.flags = flags;
   }
}
