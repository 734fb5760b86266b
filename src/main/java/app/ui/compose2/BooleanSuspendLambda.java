/*
 * A suspend lambda that takes a Boolean argument and finishes at once with that same value. invoke
 * asks create for a new instance holding the unboxed flag, then runs invokeSuspend on that
 * instance, which calls a8.b0_2.J on the result and returns the stored flag without suspending.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BooleanSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Only create sets this, and it sets it on the new instance; an instance made directly by the
    * constructor keeps false.
    */
   public boolean value;

   public BooleanSuspendLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object flag, Continuation completion) {
      BooleanSuspendLambda lambda = new BooleanSuspendLambda(2, completion);
      // Unboxing throws NullPointerException for a null argument and ClassCastException for a
      // non-Boolean one.
      lambda.value = (Boolean)flag;
      return lambda;
   }

   @Override
   public final Object invoke(Object flag, Object completion) {
      return ((BooleanSuspendLambda)this.create(flag, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      boolean value = this.value;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      a8.b0_2.J(result);
      return value;
   }
}
