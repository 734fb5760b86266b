package app.crosssell.internal;

import app.coroutines.FlowStage;

import kotlin.coroutines.Continuation;

import app.coroutines5.c_2;

/**
 * Continuation of {@link FlowStage#emit}; on resume it stores the result and calls
 * {@code emit} again.
 */
public final class EmitContinuation extends c_2 {

  public final FlowStage flow;

  public Object result;

  public int labelBits;

  public EmitContinuation(FlowStage flow, Continuation completion) {
    super(completion);

    this.flow = flow;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit follows the Kotlin state-machine rule for a resumption, so emit reuses
    // this continuation instead of allocating another.
    this.labelBits |= Integer.MIN_VALUE;
    return this.flow.emit(null, (Continuation) this);
  }
}
