/*
 * Repeats one of three composable calls depending on kind. Kind 0 calls
 * ComposeComponents.SelectableRow with a String and a Function0, kind 1 calls LabelRows.LabelRow
 * with two Strings, and any other kind calls c6_2.a with a Function1 and an a6_2. owner and
 * payload are held as Object and cast per branch, so the constructor used must suit the kind. The
 * first constructor takes kind from its caller, and the second always sets 2.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import labels.LabelRows;
import app.ui6.a6_2;
import app.ui6.c6_2;

public final class ButtonOrVisibilityLambda implements Function2 {
   public final int kind;
   public final i2.s tint;
   public final Object owner;
   public final Object payload;
   public final boolean checked;
   public final boolean enabled;

   /**
    * This constructor suits kinds 0 and 1 only, since it stores a String in owner. payload must be
    * a Function0 for kind 0 and a String for kind 1.
    */
   public ButtonOrVisibilityLambda(i2.s tint, String owner, Object payload, boolean checked, boolean enabled, int changed, int kind) {
      this.kind = kind;
      this.tint = tint;
      this.owner = owner;
      this.payload = payload;
      this.checked = checked;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      switch (this.kind) {
         case 0: {
            // Each branch passes its own fixed constant through u1.q_2.N: 391 here and 1 in the
            // other two branches, never a stored value.
            int updatedFlags = u1.q_2.N(391);
            ComposeComponents.SelectableRow(this.tint, (String)this.owner, (Function0)this.payload, this.checked, this.enabled, (u1.l_2)composer, updatedFlags);
            break;
         }
         case 1: {
            int updatedFlags = u1.q_2.N(1);
            LabelRows.LabelRow(this.tint, (String)this.owner, (String)this.payload, this.checked, this.enabled, (u1.l_2)composer, updatedFlags);
            break;
         }
         default: {
            int updatedFlags = u1.q_2.N(1);
            c6_2.a(this.checked, (Function1)this.owner, this.tint, this.enabled, (a6_2)this.payload, (u1.l_2)composer, updatedFlags);
            break;
         }
      }

      return Unit.INSTANCE;
   }

   public ButtonOrVisibilityLambda(boolean checked, Function1 owner, i2.s tint, boolean enabled, a6_2 payload, int changed) {
      this.kind = 2;
      this.checked = checked;
      this.owner = owner;
      this.tint = tint;
      this.enabled = enabled;
      this.payload = payload;
   }
}
