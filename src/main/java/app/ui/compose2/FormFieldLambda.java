/*
 * Stores every argument of one ComposeComponents.OutlinedTextField call, and invoke repeats that
 * call on the Composer passed in. The arguments include a BorderStroke, an ImageVector and two
 * dimension floats. Two int words travel with them: flags gets its lowest bit set and goes through
 * u1.q_2.N, while changed is passed on untouched as the last argument.
 */
package app.ui.compose2;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormFieldLambda implements Function2 {
   public final Function0 action;
   public final Modifier modifier;
   public final ButtonColors shape;
   public final boolean enabled;
   public final PaddingValues colors;
   /**
    * Holds the BorderStroke argument, which is passed sixth, between shape and colors.
    */
   public final BorderStroke textStyle;
   public final TextStyle keyboard;
   public final ImageVector border;
   public final String label;
   public final Shape interaction;
   /**
    * minWidth goes before minHeight in both the constructor and the call, even though the fields
    * are declared the other way round.
    */
   public final float minHeight;
   public final float minWidth;
   public final int changed;
   public final int flags;

   public FormFieldLambda(Function0 action, Modifier modifier, boolean enabled, Shape interaction, ButtonColors shape, BorderStroke textStyle, PaddingValues colors, ImageVector border, float minWidth, float minHeight, String label, TextStyle keyboard, int flags, int changed) {
      this.action = action;
      this.modifier = modifier;
      this.enabled = enabled;
      this.interaction = interaction;
      this.shape = shape;
      this.textStyle = textStyle;
      this.colors = colors;
      this.border = border;
      this.minWidth = minWidth;
      this.minHeight = minHeight;
      this.label = label;
      this.keyboard = keyboard;
      this.flags = flags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      // Bit 0 is forced on, so flags 0 becomes 1 and flags 6 becomes 7. changed is not adjusted.
      int updatedFlags = u1.q_2.N(this.flags | 1);
      ComposeComponents.OutlinedTextField(this.action, this.modifier, this.enabled, this.interaction, this.shape, this.textStyle, this.colors, this.border, this.minWidth, this.minHeight, this.label, this.keyboard, (Composer)composer, updatedFlags, this.changed);
      return Unit.INSTANCE;
   }
}
