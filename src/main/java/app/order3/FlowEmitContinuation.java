/*
 * Saved state for resuming emit on the FlowStage held in collector. invokeSuspend records the
 * result, sets the sign bit of label and passes this object back to emit with a null value.
 */
package app.order3;

import app.coroutines.FlowStage;

import kotlin.coroutines.Continuation;

import app.coroutines5.c_2;

public final class FlowEmitContinuation extends c_2 {
  public final FlowStage collector;

  public int label;

  public Object result;

  public FlowEmitContinuation(FlowStage collector, Continuation continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    int label = this.label;
    int i = Integer.MIN_VALUE;
    this.label = label |= i;
    object = this.collector.emit(null, this);
    return object;
  }
}
