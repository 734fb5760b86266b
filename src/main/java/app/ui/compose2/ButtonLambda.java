/*
 * Holds every argument of one ComposeComponents.TextButtonWithIcon call, and invoke repeats that
 * call on whatever Composer it receives. The stored values go out in the constructor's order,
 * followed by the composer and a flags word whose lowest bit is forced on before it passes through
 * u1.q_2.N.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
   public final Function0 action;
   public final Modifier modifier;
   public final ButtonColors shape;
   public final boolean enabled;
   public final Shape interaction;
   public final String label;
   public final PaddingValues colors;
   public final float width;
   public final int flags;
   public final float height;
   public final TextStyle icon;

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      // Only bit 0 is forced on, so flags 6 becomes 7 and flags 7 stays 7.
      int updatedFlags = u1.q_2.N(this.flags | 1);
      ComposeComponents.TextButtonWithIcon(this.action, this.modifier, this.enabled, this.interaction, this.shape, this.colors, this.width, this.height, this.label, this.icon, (Composer)composer, updatedFlags);
      return Unit.INSTANCE;
   }

   /**
    * Parameter order matches the TextButtonWithIcon call. shape carries the ButtonColors and
    * interaction carries the Shape, so match arguments by type rather than by name.
    */
   public ButtonLambda(Function0 action, Modifier modifier, boolean enabled, Shape interaction, ButtonColors shape, PaddingValues colors, float width, float height, String label, TextStyle icon, int flags) {
      this.action = action;
      this.modifier = modifier;
      this.enabled = enabled;
      this.interaction = interaction;
      this.shape = shape;
      this.colors = colors;
      this.width = width;
      this.height = height;
      this.label = label;
      this.icon = icon;
      this.flags = flags;
   }
}
