package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays PrimaryButton with every captured argument. The changed value given to the constructor
 * is not kept.
 */
public final class CardLambda implements Function2 {
   public final Function0 action;
   public final i2.s modifier;
   public final p1.a0_2 shape;
   public final boolean enabled;
   public final u3.g_2 elevation;
   public final j0.o1_2 colors;
   public final u3.x0_2 content;
   public final p2.r0_2 interaction;
   public final float width;
   public final float height;

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      // Uses a fixed mask of 49 on every replay, whatever the captured state.
      int updatedFlags = u1.q_2.N(49);
      ComposeComponents.PrimaryButton(this.action, this.modifier, this.enabled, this.interaction, this.shape, this.colors, this.width, this.height, this.elevation, this.content, (u1.l_2)composer, updatedFlags);
      return Unit.INSTANCE;
   }

   public CardLambda(Function0 action, i2.s modifier, boolean enabled, p2.r0_2 interaction, p1.a0_2 shape, j0.o1_2 colors, float width, float height, u3.g_2 elevation, u3.x0_2 content, int changed) {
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
