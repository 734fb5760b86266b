package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays OutlinedTextField with every captured argument, in constructor order. Each invoke
 * repeats the identical call.
 */
public final class FormFieldLambda implements Function2 {
   public final Function0 action;
   public final i2.s modifier;
   public final p1.a0_2 shape;
   public final boolean enabled;
   public final j0.o1_2 colors;
   public final b0.x_2 textStyle;
   public final u3.x0_2 keyboard;
   public final w2.f_2 border;
   public final String label;
   public final p2.r0_2 interaction;
   public final float minHeight;
   public final float minWidth;
   public final int changed;
   public final int flags;

   public FormFieldLambda(Function0 action, i2.s modifier, boolean enabled, p2.r0_2 interaction, p1.a0_2 shape, b0.x_2 textStyle, j0.o1_2 colors, w2.f_2 border, float minWidth, float minHeight, String label, u3.x0_2 keyboard, int flags, int changed) {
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
      // Only bit 0 of flags is changed, so flags 6 becomes 7. changed is passed through as given.
      int updatedFlags = u1.q_2.N(this.flags | 1);
      ComposeComponents.OutlinedTextField(this.action, this.modifier, this.enabled, this.interaction, this.shape, this.textStyle, this.colors, this.border, this.minWidth, this.minHeight, this.label, this.keyboard, (u1.l_2)composer, updatedFlags, this.changed);
      return Unit.INSTANCE;
   }
}
