/*
 * Three small coroutine bodies chosen by index, each acting on a subscription handle only while
 * the text field state is valid: index 0 and any index above 1 call update(1, true), and index 1
 * dismisses the handle. invoke builds a fresh copy through create and runs its body at once with
 * the unit value, so nothing waits between creation and execution.
 */
package checkout;

import app.result.ResultHelpers;

import app.ui.compose2.TextFieldState2;

import hy.TwoArgFunction;

import i10.LaunchScope;

import kotlin.coroutines.Continuation;

import n2.DefaultSubscriptionHandle;
import n2.SubscriptionHandle;

import rx.UnitValue;

import app.coroutines5.SuspendingLambda;

public final class CollectContinuation extends SuspendingLambda implements TwoArgFunction {
  public final int index;
  public final TextFieldState2 state;
  public final SubscriptionHandle handle;

  public CollectContinuation(TextFieldState2 state, SubscriptionHandle handle, Continuation completion, int index) {
    super(2, completion);
    this.index = index;
    this.state = state;
    this.handle = handle;
  }

  /**
   * The first argument is ignored; the copy keeps state and handle, and any index other than 0 or
   * 1 is stored as 2.
   */
  @Override
  public final Continuation create(Object o, Continuation completion) {
    switch (this.index) {
      case 0:
        return new CollectContinuation(this.state, this.handle, completion, 0);
      case 1:
        return new CollectContinuation(this.state, this.handle, completion, 1);
      default:
        return new CollectContinuation(this.state, this.handle, completion, 2);
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.index) {
      case 0:
        ((CollectContinuation) create((LaunchScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      case 1:
        ((CollectContinuation) create((LaunchScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      default:
        ((CollectContinuation) create((LaunchScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    switch (this.index) {
      case 0:
        // The resumed value goes through throwIfFailure before the validity check, ahead of any
        // effect on the handle.
        ResultHelpers.throwIfFailure(obj);
        // With an invalid field the body returns unit and leaves the handle untouched.
        if (this.state.isValid()) {
          ((DefaultSubscriptionHandle) this.handle).update(1, true);
        }
        return UnitValue.INSTANCE;
      case 1:
        ResultHelpers.throwIfFailure(obj);
        if (this.state.isValid()) {
          SubscriptionHandle.dismiss(this.handle);
        }
        return UnitValue.INSTANCE;
      default:
        ResultHelpers.throwIfFailure(obj);
        if (this.state.isValid()) {
          ((DefaultSubscriptionHandle) this.handle).update(1, true);
        }
        return UnitValue.INSTANCE;
    }
  }
}
