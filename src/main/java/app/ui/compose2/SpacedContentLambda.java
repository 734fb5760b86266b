/*
 * Follows the same pattern as SizedContentLambda but has no height. invoke calls
 * ComposeComponents.HorizontalEdgeFadeStart with the stored BoxScope, width and long on the given
 * Composer.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacedContentLambda implements Function2 {
   public final BoxScope painter;
   public final long spacing;
   public final float width;
   public final int flags;

   public SpacedContentLambda(BoxScope painter, float width, long spacing, int flags) {
      this.painter = painter;
      this.width = width;
      this.spacing = spacing;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      // Setting bit 0 turns flags 4 into 5; an odd value passes through unchanged.
      int updatedFlags = u1.q_2.N(this.flags | 1);
      ComposeComponents.HorizontalEdgeFadeStart(this.painter, this.width, this.spacing, (Composer)composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
