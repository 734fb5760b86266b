/*
 * Writes a captured float into a target from a coroutine without ever suspending. invoke asks
 * create for a new instance bound to the same target and value, then runs invokeSuspend on it.
 * invokeSuspend calls a8.b0_2.J on the resumption result, then sets the state or calls the
 * function, and returns Unit. The constructor chosen fixes kind, and kind decides how target is
 * cast.
 */
package app.ui.compose2;

import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Hands a captured float to a target in a suspend call. Kind 0 targets a MutableFloatState, and kind
 * 1 targets a Function1 that receives the boxed Float.
 */
public final class FloatEmitSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Object target;
   public final float value;
   /**
    * Set to 0 by the MutableFloatState constructor and 1 by the Function1 constructor. In all
    * three switches every non-zero value takes the Function1 path.
    */
   public final int kind;

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      // The new instance copies target and value from this one; only the continuation is new, so
      // this instance is never changed by an invocation.
      switch (this.kind) {
         case 0:
            return new FloatEmitSuspendLambda(this.value, (MutableFloatState)this.target, completion);
         default:
            return new FloatEmitSuspendLambda((Function1)this.target, this.value, completion);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      switch (this.kind) {
         case 0: {
            // The result of invokeSuspend is dropped and Unit is returned, so callers never get
            // COROUTINE_SUSPENDED back from invoke.
            FloatEmitSuspendLambda lambda = (FloatEmitSuspendLambda)this.create(scope, (Continuation)completion);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
         }
         default: {
            FloatEmitSuspendLambda lambda = (FloatEmitSuspendLambda)this.create(scope, (Continuation)completion);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      float value = this.value;
      // For kind 0, target is cast to MutableFloatState below. Any other target throws
      // ClassCastException.
      Object target = this.target;
      switch (this.kind) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            a8.b0_2.J(result);
            ((MutableFloatState)target).setFloatValue(value);
            return unit;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // a8.b0_2.J runs on the result before the target is touched. The float is then boxed
            // to a Float for Function1.invoke, and the function's return value is discarded.
            a8.b0_2.J(result);
            ((Function1)target).invoke(value);
            return unit;
         }
      }
   }

   /**
    * Kind 1: target can be any Function1 that accepts a Float.
    */
   public FloatEmitSuspendLambda(Function1 target, float value, Continuation completion) {
      super(2, completion);
      this.kind = 1;
      this.target = target;
      this.value = value;
   }

   /**
    * Kind 0: value comes first here while target comes first in the Function1 constructor, so the
    * argument order at a call site shows which kind it builds.
    */
   public FloatEmitSuspendLambda(float value, MutableFloatState target, Continuation completion) {
      super(2, completion);
      this.kind = 0;
      this.value = value;
      this.target = target;
   }
}
