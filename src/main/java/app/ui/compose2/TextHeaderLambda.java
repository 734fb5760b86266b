/*
 * Draws a string with a given TextStyle through h6_2.b. It uses the changed bits passed as the
 * second invoke argument to decide whether to draw or to skip the group. Both kind branches run
 * identical code, so kind has no effect on the output.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui6.h6_2;

public final class TextHeaderLambda implements Function2 {
   public final TextStyle style;
   public final String text;
   public final int kind;

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      switch (this.kind) {
         case 0: {
            // The cast assumes an Integer; any other argument type throws.
            int changed = (Integer)changedArg;
            // Render unless nothing changed and the composer may skip this group
            boolean shouldRender = (changed & 3) != 2;
            // Worked cases: changed 2 gives shouldRender false and skipBit 0, while changed 3
            // gives shouldRender true and skipBit 1.
            int skipBit = changed & 1;
            Composer composerImpl = (Composer)composer;
            if (composerImpl.shouldExecute(shouldRender, skipBit)) {
               h6_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, this.style, composerImpl, 0, 0, 131070);
            } else {
               // Skipping leaves the text from the previous composition in place instead of
               // drawing it again.
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            int changed = (Integer)changedArg;
            boolean shouldRender = (changed & 3) != 2;
            int skipBit = changed & 1;
            Composer composerImpl = (Composer)composer;
            if (composerImpl.shouldExecute(shouldRender, skipBit)) {
               h6_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, this.style, composerImpl, 0, 0, 131070);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }

   public TextHeaderLambda(String text, TextStyle style, int kind) {
      this.kind = kind;
      this.text = text;
      this.style = style;
   }
}
