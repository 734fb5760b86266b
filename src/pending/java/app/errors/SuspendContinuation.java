package app.errors;

import app.coroutines5.c_2;

/**
 * Continuation of {@link HttpClient#perform}; on resume it stores the result and calls
 * {@code perform} again.
 */
public final class SuspendContinuation extends c_2 {

  public final HttpClient owner;
  public Object result;
  public int labelBits;

  public SuspendContinuation(HttpClient owner, c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resumption, so perform continues from its saved state instead of
    // starting over.
    this.labelBits |= Integer.MIN_VALUE;
    return this.owner.perform(null, this);
  }

}
