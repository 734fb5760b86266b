/*
 * Captures the arguments of one ComposeComponents.PrimaryButton call, with an AnnotatedString
 * among them, and invoke repeats that call on the Composer it receives. The flags word is the
 * constant 49 passed through u1.q_2.N, not a stored field, so every invocation passes the same
 * flags.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardLambda implements Function2 {
   public final Function0 action;
   public final Modifier modifier;
   public final ButtonColors shape;
   public final boolean enabled;
   /**
    * Holds the AnnotatedString argument, which is passed ninth, after width and height. content
    * holds the TextStyle that follows it.
    */
   public final AnnotatedString elevation;
   public final PaddingValues colors;
   public final TextStyle content;
   public final Shape interaction;
   public final float width;
   public final float height;

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      int updatedFlags = u1.q_2.N(49);
      ComposeComponents.PrimaryButton(this.action, this.modifier, this.enabled, this.interaction, this.shape, this.colors, this.width, this.height, this.elevation, this.content, (Composer)composer, updatedFlags);
      return Unit.INSTANCE;
   }

   /**
    * Stored names follow the callee's argument slots rather than the types: interaction is the
    * Shape, shape is the ButtonColors.
    */
   public CardLambda(Function0 action, Modifier modifier, boolean enabled, Shape interaction, ButtonColors shape, PaddingValues colors, float width, float height, AnnotatedString elevation, TextStyle content, int changed) {
      this.action = action;
      this.modifier = modifier;
      this.enabled = enabled;
      this.interaction = interaction;
      this.shape = shape;
      this.colors = colors;
      this.width = width;
      this.height = height;
      this.elevation = elevation;
      this.content = content;
   }
}
