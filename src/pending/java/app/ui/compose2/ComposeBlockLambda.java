/*
 * Repeats one of two composable calls with captured arguments: kind 0 calls
 * ComposeComponents.TextButton and kind 1 calls h1.b0_2.a. state, colors and label are Object
 * fields whose casts depend on kind, so each of the two constructors sets kind to match the types
 * it stores. Both branches force the lowest bit of flags before u1.q_2.N and pass changed
 * unchanged.
 */
package app.ui.compose2;

import app.ui.compose.f2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeBlockLambda implements Function2 {
   public final Function0 action;
   public final i2.s modifier;
   public final Object colors;
   public final boolean enabled;
   public final Object state;
   public final Object label;
   /**
    * Passed to both callees in different positions: after label for TextButton, and after modifier
    * for h1.b0_2.a.
    */
   public final long seed;
   public final int flags;
   public final int changed;
   public final int kind;

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      switch (this.kind) {
         case 0: {
            int updatedFlags = u1.q_2.N(this.flags | 1);
            ComposeComponents.TextButton(this.action, this.modifier, this.enabled, (p1.a0_2)this.state, (j0.o1_2)this.colors, (String)this.label, this.seed, (u1.l_2)composer, updatedFlags, this.changed);
            break;
         }
         default: {
            int updatedFlags = u1.q_2.N(this.flags | 1);
            // Argument order follows the kind 1 constructor, with enabled first and action second.
            // state, colors and label are cast to f2_2, m4.c0_2 and c2.h_2.
            h1.b0_2.a(this.enabled, this.action, this.modifier, this.seed, (f2_2)this.state, (m4.c0_2)this.colors, (c2.h_2)this.label, (u1.l_2)composer, updatedFlags, this.changed);
            break;
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Kind 0: state is a p1.a0_2, colors a j0.o1_2 and label a String.
    */
   public ComposeBlockLambda(Function0 action, i2.s modifier, boolean enabled, p1.a0_2 state, j0.o1_2 colors, String label, long seed, int flags, int changed) {
      this.kind = 0;
      this.action = action;
      this.modifier = modifier;
      this.enabled = enabled;
      this.state = state;
      this.colors = colors;
      this.label = label;
      this.seed = seed;
      this.flags = flags;
      this.changed = changed;
   }

   public ComposeBlockLambda(boolean enabled, Function0 action, i2.s modifier, long seed, f2_2 state, m4.c0_2 colors, c2.h_2 label, int flags, int changed) {
      this.kind = 1;
      this.enabled = enabled;
      this.action = action;
      this.modifier = modifier;
      this.seed = seed;
      this.state = state;
      this.colors = colors;
      this.label = label;
      this.flags = flags;
      this.changed = changed;
   }
}
