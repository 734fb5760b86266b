/*
 * Adapts one of two order composables to a two-argument call, choosing between them by kind and
 * handing both the same owner and callback.
 */
package app.order;

import app.order.domain.OrderDetailsDomainModel;

import kotlin.jvm.functions.Function1;

import orderdetails.OrderDetailsContentKt;

import rx.a0_2;

import u1.q_2;

public final class RenderAction implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final OrderDetailsDomainModel owner;
   public final Function1 callback;

   /**
    * The flags argument is not stored; only kind selects behaviour.
    */
   public RenderAction(OrderDetailsDomainModel owner, Function1 callback, int flags, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Kind 0 draws the footer, and any other value, not just 1, draws the content. changedArg is
      // cast to Integer and unboxed but its value is unused, so a non-Integer throws
      // ClassCastException.
      switch(this.kind) {
      case 0: {
         androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
         ((Integer)changedArg).intValue();
         int flags = q_2.N(1);
         app.orders.ui.OrderSummaryKt.OrderDetailsFooter(this.owner, this.callback, composer, flags);
         break;
      }
      default: {
         androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
         ((Integer)changedArg).intValue();
         int flags = q_2.N(1);
         OrderDetailsContentKt.OrderDetailsContent(this.owner, this.callback, composer, flags);
         break;
      }
      }

      return a0_2.a;
   }
}
