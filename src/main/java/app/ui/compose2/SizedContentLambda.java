/*
 * Captures a BoxScope receiver, a width, a height and a long for
 * ComposeComponents.HorizontalEdgeFadeSized. invoke repeats that call on the given Composer with
 * the lowest bit of flags set.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedContentLambda implements Function2 {
   public final BoxScope painter;
   public final long spacing;
   public final float height;
   public final int flags;
   public final float width;

   /**
    * Width comes before height both here and in the call, whatever order the fields are declared
    * in.
    */
   public SizedContentLambda(BoxScope painter, float width, float height, long spacing, int flags) {
      this.painter = painter;
      this.width = width;
      this.height = height;
      this.spacing = spacing;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      int updatedFlags = u1.q_2.N(this.flags | 1);
      ComposeComponents.HorizontalEdgeFadeSized(this.painter, this.width, this.height, this.spacing, (Composer)composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
