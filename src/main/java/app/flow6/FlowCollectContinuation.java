/*
 * Saved state for resuming DelayedEmitter.emit, with slots for a collector, an index, a count and
 * a value. invokeSuspend stores the incoming object in value rather than in a result field, then
 * re-enters emit.
 */
package app.flow6;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.coroutines5.c_2;

public final class FlowCollectContinuation extends c_2 {
  public Object index;

  public FlowCollector iterator;

  public int label;

  public int count;

  public final DelayedEmitter this$0;

  public Object value;

  public FlowCollectContinuation(DelayedEmitter this$0, Continuation continuation) {
    super(continuation);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.value = object;
    int label = this.label;
    int i = Integer.MIN_VALUE;
    // Sets the sign bit and keeps the low bits, so a label of 1 becomes 0x80000001.
    this.label = label |= i;
    object = this.this$0.emit(null, this);
    return object;
  }
}
