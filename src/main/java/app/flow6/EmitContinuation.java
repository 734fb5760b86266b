/*
 * Saved state for resuming FlowStage.emit. invokeSuspend stores the result, sets the sign bit of
 * the label and calls emit again with null and this object.
 */
package app.flow6;

import app.coroutines.FlowStage;

import kotlin.coroutines.Continuation;

import app.coroutines5.c_2;

public final class EmitContinuation extends c_2 {
  public Object result;

  public final FlowStage this$0;

  public int label;

  public EmitContinuation(FlowStage this$0, Continuation continuation) {
    super(continuation);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    int label = this.label;
    int i = Integer.MIN_VALUE;
    this.label = label |= i;
    object = this.this$0.emit(null, this);
    return object;
  }
}
