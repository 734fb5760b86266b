/*
 * Holds the suspended state of executeRequest; on resume it stores the result, sets the top bit of
 * resultState and re-enters executeRequest with this frame.
 */
package gj;

import io.ktor.client.statement.HttpResponse;

import app.coroutines5.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

  public Object result;
  public HttpResponse job;
  public int resultState;
  public int label;

  public final ApiRequestExecutor owner;

  public ResultContinuation(ApiRequestExecutor owner, ContinuationImpl delegate) {
    super(delegate);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    resultState |= 0x80000000;
    return owner.executeRequest(null, this);
  }
}
