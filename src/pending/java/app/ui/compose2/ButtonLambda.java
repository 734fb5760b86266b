package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays TextButtonWithIcon. Unlike the text field wrappers, it carries no second change mask,
 * only flags.
 */
public final class ButtonLambda implements Function2 {
   public final Function0 action;
   public final i2.s modifier;
   public final p1.a0_2 shape;
   public final boolean enabled;
   public final p2.r0_2 interaction;
   public final String label;
   public final j0.o1_2 colors;
   public final float width;
   public final int flags;
   public final float height;
   public final u3.x0_2 icon;

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      // Bit 0 of flags is forced on, so 4 becomes 5.
      int updatedFlags = u1.q_2.N(this.flags | 1);
      ComposeComponents.TextButtonWithIcon(this.action, this.modifier, this.enabled, this.interaction, this.shape, this.colors, this.width, this.height, this.label, this.icon, (u1.l_2)composer, updatedFlags);
      return Unit.INSTANCE;
   }

   public ButtonLambda(Function0 action, i2.s modifier, boolean enabled, p2.r0_2 interaction, p1.a0_2 shape, j0.o1_2 colors, float width, float height, String label, u3.x0_2 icon, int flags) {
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
