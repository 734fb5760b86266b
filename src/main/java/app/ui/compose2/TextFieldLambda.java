/*
 * Captures the arguments of a text field call and, depending on kind, repeats either
 * ComposeComponents.UnderlinedTextField or ComposeComponents.FilledTextField on the Composer
 * passed to invoke. Both branches pass the same values in the same order. Each forces the lowest
 * bit of flags before u1.q_2.N and hands changed on unchanged, so the only difference is which
 * callee runs.
 */
package app.ui.compose2;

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

public final class TextFieldLambda implements Function2 {
   public final Function0 action;
   public final Modifier modifier;
   public final ButtonColors shape;
   public final boolean enabled;
   public final PaddingValues colors;
   public final TextStyle keyboard;
   public final ImageVector border;
   public final String label;
   public final Shape interaction;
   public final float minHeight;
   /**
    * minWidth is passed before minHeight in both branches and in the constructor.
    */
   public final float minWidth;
   public final int changed;
   public final int flags;
   /**
    * Set by the caller. 0 selects the underlined field and every other value selects the filled
    * one, so a value such as 2 still renders a filled field.
    */
   public final int kind;

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      int kind = this.kind;
      Composer composerBase = (Composer)composer;
      switch (kind) {
         case 0: {
            int updatedFlags = u1.q_2.N(this.flags | 1);
            ComposeComponents.UnderlinedTextField(this.action, this.modifier, this.enabled, this.interaction, this.shape, this.colors, this.border, this.minWidth, this.minHeight, this.label, this.keyboard, composerBase, updatedFlags, this.changed);
            break;
         }
         default: {
            int updatedFlags = u1.q_2.N(this.flags | 1);
            ComposeComponents.FilledTextField(this.action, this.modifier, this.enabled, this.interaction, this.shape, this.colors, this.border, this.minWidth, this.minHeight, this.label, this.keyboard, composerBase, updatedFlags, this.changed);
            break;
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * kind is the last parameter but is assigned first. flags and changed keep the same order they
    * have as the call's trailing arguments.
    */
   public TextFieldLambda(Function0 action, Modifier modifier, boolean enabled, Shape interaction, ButtonColors shape, PaddingValues colors, ImageVector border, float minWidth, float minHeight, String label, TextStyle keyboard, int flags, int changed, int kind) {
      this.kind = kind;
      this.action = action;
      this.modifier = modifier;
      this.enabled = enabled;
      this.interaction = interaction;
      this.shape = shape;
      this.colors = colors;
      this.border = border;
      this.minWidth = minWidth;
      this.minHeight = minHeight;
      this.label = label;
      this.keyboard = keyboard;
      this.flags = flags;
      this.changed = changed;
   }
}
