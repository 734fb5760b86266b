/*
 * Wraps a subscription handle in a no-argument call that triggers it and returns a0_2.a.
 */
package actions2;

import hy.a_2;

import subscription.SubscriptionHandle;

import rx.a0_2;

public final class ActionTask implements a_2 {
   public final int kind;
   public final SubscriptionHandle target;

   public ActionTask(SubscriptionHandle target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Every kind, including any value outside 0 to 3, takes the same path, so kind does not
      // change behaviour.
      switch(this.kind) {
      case 0:
         SubscriptionHandle.trigger(this.target);
         break;
      case 1:
         SubscriptionHandle.trigger(this.target);
         break;
      case 2:
         SubscriptionHandle.trigger(this.target);
         break;
      case 3:
         SubscriptionHandle.trigger(this.target);
         break;
      default:
         SubscriptionHandle.trigger(this.target);
         break;
      }

      return a0_2.a;
   }
}
