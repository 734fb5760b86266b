package gj;

import mw.ApiResponse;

import app.coroutines5.ContinuationFrame;

public final class ResultContinuation extends ContinuationFrame {

  public Object result;
  public ApiResponse job;
  public int resultState;
  public int label;

  public final ApiRequestExecutor owner;

  public ResultContinuation(ApiRequestExecutor owner, ContinuationFrame delegate) {
    super(delegate);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the high bit of resultState before re-entering executeRequest with this frame. The
    // resumed value is held in result.
    resultState |= 0x80000000;
    return owner.executeRequest(null, this);
  }
}
