/*
 * Saves a resumed result, then re-enters RenberixSubscriber.subscribe with null and this object
 * and returns what that call returns.
 */
package renberix;

import io.ktor.client.statement.HttpResponse;

public final class ResumeContinuation extends xx.c_2 {

  public int label;

  public HttpResponse pendingCall;

  public int savedInt;

  public Object result;

  public final RenberixSubscriber owner;

  public ResumeContinuation(RenberixSubscriber subscriber, xx.c_2 completion) {
    super(completion);
    this.owner = subscriber;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets bit 31 of label and keeps the other bits, so 1 becomes 0x80000001.
    this.label |= Integer.MIN_VALUE;
    return this.owner.subscribe(null, this);
  }
}
