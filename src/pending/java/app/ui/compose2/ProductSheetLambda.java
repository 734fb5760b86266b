/*
 * Repeats either ComposeComponents.OutlinedTextButton (kind 0) or b4_2.G (kind 1) with captured
 * arguments. The Object fields state, items and colors hold a p1.a0_2, a j0.o1_2 and a String for
 * kind 0, and a ProductDomainModel, a List and a Function0 for kind 1. Each constructor sets kind
 * to match. Each branch passes its own fixed constant through u1.q_2.N.
 */
package app.ui.compose2;

import com.google.android.gms.internal.measurement.b4_2;
import com.quarera.core.model.product.ProductDomainModel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductSheetLambda implements Function2 {
   public final Function0 onDismiss;
   public final i2.s modifier;
   public final Object state;
   public final boolean showIcon;
   public final Object items;
   public final Object colors;
   public final int kind;

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      int kind = this.kind;
      u1.l_2 composerBase = (u1.l_2)composer;
      switch (kind) {
         case 0: {
            int updatedFlags = u1.q_2.N(49);
            ComposeComponents.OutlinedTextButton(this.onDismiss, this.modifier, this.showIcon, (p1.a0_2)this.state, (j0.o1_2)this.items, (String)this.colors, composerBase, updatedFlags);
            break;
         }
         default: {
            int updatedFlags = u1.q_2.N(24577);
            // onDismiss moves to fifth position here, after the list. colors is the second
            // Function0 and comes just before the composer.
            b4_2.G(this.modifier, this.showIcon, (ProductDomainModel)this.state, (List)this.items, this.onDismiss, (Function0)this.colors, composerBase, updatedFlags);
            break;
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Kind 1: items is kept by reference, so later changes to the list show up in the next
    * invocation.
    */
   public ProductSheetLambda(i2.s modifier, boolean showIcon, ProductDomainModel state, List items, Function0 onDismiss, Function0 colors, int changed) {
      this.kind = 1;
      this.modifier = modifier;
      this.showIcon = showIcon;
      this.state = state;
      this.items = items;
      this.onDismiss = onDismiss;
      this.colors = colors;
   }

   /**
    * Kind 0: colors carries the String, and items carries the j0.o1_2.
    */
   public ProductSheetLambda(Function0 onDismiss, i2.s modifier, boolean showIcon, p1.a0_2 state, j0.o1_2 items, String colors, int changed) {
      this.kind = 0;
      this.onDismiss = onDismiss;
      this.modifier = modifier;
      this.showIcon = showIcon;
      this.state = state;
      this.items = items;
      this.colors = colors;
   }
}
