/*
 * Holds the saved state for resuming AdjustInstallReferReporterWorker.reportWithRetry.
 * invokeSuspend records the incoming result, marks the label and calls reportWithRetry again with
 * this object, returning whatever that call returns.
 */
package adjust;

import com.quarera.services.attribution.adjust.AdjustInstallReferReporterWorker;

import kotlin.jvm.functions.Function1;

import app.coroutines5.c_2;

public final class AdjustReferWorkerContinuation extends c_2 {
  public Function1 callback;

  public int state;

  public final AdjustInstallReferReporterWorker this$0;

  public Object result;

  public int label;

  public AdjustReferWorkerContinuation(AdjustInstallReferReporterWorker this$0,
      c_2 continuation) {
    super(continuation);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    int label = this.label;
    int i = Integer.MIN_VALUE;
    // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a label of 2
    // becomes 0x80000002.
    this.label = label |= i;
    object = this.this$0.reportWithRetry(null, this);
    return object;
  }
}
