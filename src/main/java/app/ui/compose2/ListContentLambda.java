/*
 * Captures the arguments of one ComposeComponents.ListContent call (a modifier, two lists and two
 * floats). invoke repeats that call on the given Composer, with the lowest bit of flags forced on
 * before u1.q_2.N.
 */
package app.ui.compose2;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
   public final Modifier modifier;
   /**
    * Both lists are kept by reference, so changes made to them after construction show up in later
    * invocations.
    */
   public final List items;
   public final float spacing;
   public final float size;
   public final List extraItems;
   public final int flags;

   public ListContentLambda(Modifier modifier, List items, float spacing, float size, List extraItems, int flags) {
      this.modifier = modifier;
      this.items = items;
      this.spacing = spacing;
      this.size = size;
      this.extraItems = extraItems;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      int updatedFlags = u1.q_2.N(this.flags | 1);
      ComposeComponents.ListContent(this.modifier, this.items, this.spacing, this.size, this.extraItems, (Composer)composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
